/*
 * Binds the spice manager to SBService and lowers RoboSpice logging to errors only.
 */
package com.galveren.sellelia.network;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;

import roboguice.util.temp.Ln;

public class SBSpiceManager extends SpiceManager {

    public SBSpiceManager() {
        super(SBService.class);
        Ln.getConfig().setLoggingLevel(Log.ERROR);
    }
}
