package com.briridor.numem.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Size;

public class Utils {

    /**
     * The width and height in pixels of the area the app draws in; every view is sized from it.
     */
    public static Size getApplicationSize(Activity activity) {
        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
