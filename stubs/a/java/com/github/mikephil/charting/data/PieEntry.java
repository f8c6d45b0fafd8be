// Stand-in for MPAndroidChart's PieEntry: a slice's value (kept as y) with optional data of the caller's.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}
