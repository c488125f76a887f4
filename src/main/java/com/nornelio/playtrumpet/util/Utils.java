/*
 * Reads and toggles a single boolean flag kept in the app's private shared preferences file.
 */
package com.nornelio.playtrumpet.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornelio.playtrumpet.Logs;

public class Utils {
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(Const.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getClick(Context context) {
        // Returns true when the flag has never been written.
        return getSharedPreferences(context).getBoolean(Const.SP_CLICK, true);
    }

    public static void setClick(Context context) {
        Logs.d("Utils setClick " + getClick(context));
        boolean lastClick = getClick(context);
        // Flips the stored value and writes it synchronously with commit. The first call reads the
        // default true and stores false; the next call stores true.
        getSharedPreferences(context).edit().putBoolean(Const.SP_CLICK, !lastClick).commit();
    }
}
