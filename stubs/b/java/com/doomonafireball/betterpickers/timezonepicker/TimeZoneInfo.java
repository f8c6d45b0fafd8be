// Stand-in for betterpickers' TimeZoneInfo (com.doomonafireball.betterpickers.timezonepicker): not served; one zone the picker offers.
package com.doomonafireball.betterpickers.timezonepicker;

import java.util.TimeZone;

public class TimeZoneInfo {

    /**
     * The zone id, for example "Europe/Berlin".
     */
    public String mTzId;
    /**
     * The label shown in the picker, for example "(GMT+01:00) Berlin".
     */
    public String mDisplayName;
    public int mRawoffset;

    public TimeZoneInfo(TimeZone tz) {
        mTzId = tz.getID();
        mRawoffset = tz.getRawOffset();
        final int minutes = Math.abs(mRawoffset) / 60000;
        final String city = mTzId.substring(mTzId.lastIndexOf('/') + 1).replace('_', ' ');
        mDisplayName = String.format("(GMT%s%02d:%02d) %s", mRawoffset < 0 ? "-" : "+", minutes / 60, minutes % 60, city);
    }
}
