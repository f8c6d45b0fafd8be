// Stand-in for betterpickers' TimeZonePickerDialog (com.doomonafireball.betterpickers.timezonepicker): not served; lists the zones it knows and reports the one picked.
package com.doomonafireball.betterpickers.timezonepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

/**
 * Offers the device's regional time zones (those of the continents and oceans), ordered by their
 * offset from GMT and then by name.
 */
public class TimeZonePickerDialog extends DialogFragment {

    public interface OnTimeZoneSetListener {
        void onTimeZoneSet(TimeZoneInfo tzi);
    }

    private static final String REGIONS = "(Africa|America|Antarctica|Asia|Atlantic|Australia|Europe|Indian|Pacific)/.*";

    private OnTimeZoneSetListener mTimeZoneSetListener;

    public void setOnTimeZoneSetListener(OnTimeZoneSetListener l) {
        mTimeZoneSetListener = l;
    }

    /**
     * The zones this picker knows.
     */
    static List<TimeZoneInfo> knownZones() {
        List<TimeZoneInfo> zones = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            if (id.matches(REGIONS)) {
                zones.add(new TimeZoneInfo(TimeZone.getTimeZone(id)));
            }
        }
        Collections.sort(zones, new Comparator<TimeZoneInfo>() {
            @Override
            public int compare(TimeZoneInfo lhs, TimeZoneInfo rhs) {
                if (lhs.mRawoffset != rhs.mRawoffset) {
                    return lhs.mRawoffset < rhs.mRawoffset ? -1 : 1;
                }
                return lhs.mDisplayName.compareTo(rhs.mDisplayName);
            }
        });
        return zones;
    }

    /**
     * Shows a plain list with no search box and reads no arguments, whereas the library's picker
     * lets the user search the zones and takes the start time and the current zone from its
     * arguments.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<TimeZoneInfo> zones = knownZones();
        final CharSequence[] names = new CharSequence[zones.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = zones.get(i).mDisplayName;
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mTimeZoneSetListener != null) {
                            mTimeZoneSetListener.onTimeZoneSet(zones.get(which));
                        }
                    }
                })
                .create();
    }
}
