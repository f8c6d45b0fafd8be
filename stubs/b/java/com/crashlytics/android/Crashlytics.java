// Stand-in for Crashlytics (com.crashlytics.android): not served; only logException, which writes to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    /**
     * Records a caught exception. Here it goes to the log instead of a crash report.
     */
    public static void logException(Throwable throwable) {
        Log.w(TAG, "Logged exception", throwable);
    }
}
