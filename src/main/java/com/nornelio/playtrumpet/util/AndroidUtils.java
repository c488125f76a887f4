/*
 * Reads the display metrics of the context's resources and returns the size as a two-element
 * array: width at index 0, height at index 1.
 */
package com.nornelio.playtrumpet.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class AndroidUtils {
    /**
     * Width and height of the window in pixels.
     */
    public static int[] getWindowsSizeParams(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
