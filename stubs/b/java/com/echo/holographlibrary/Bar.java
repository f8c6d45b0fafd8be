// Stand-in for HoloGraphLibrary's Bar (com.echo.holographlibrary): not served; one bar of a BarGraph.
package com.echo.holographlibrary;

public class Bar {

    private int mColor;
    private String mName;
    private float mValue;
    private String mValueString;

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }

    /**
     * The label drawn above the bar; the value itself when none is set.
     */
    public String getValueString() {
        return mValueString != null ? mValueString : String.valueOf(mValue);
    }

    public void setValueString(String valueString) {
        mValueString = valueString;
    }
}
