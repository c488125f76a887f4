/*
 * Names the shared preferences file and the key for the stored click toggle.
 */
package com.nornelio.playtrumpet.util;

public class Const {
    public final static String SHARED_PREFERENCE_NAME = "TrumperSimulatorSP";

    public final static String SP_CLICK = "SP_CLICK";
}
