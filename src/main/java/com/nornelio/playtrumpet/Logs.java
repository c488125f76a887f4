/*
 * Sends debug messages to the Android log under one shared tag.
 */
package com.nornelio.playtrumpet;

import android.util.Log;

public class Logs {

    public static final String TAG = "TrumperSimulation_Logs";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
