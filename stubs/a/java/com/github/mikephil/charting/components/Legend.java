// Stand-in for MPAndroidChart's Legend: program A only switches it off, and the stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
