// Stand-in for MPAndroidChart's Description: program A only switches it off, and the stand-in draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
