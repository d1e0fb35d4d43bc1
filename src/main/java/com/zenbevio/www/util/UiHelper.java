/*
 * Reports whether the context's current configuration orientation is landscape; square or
 * undefined orientations give false.
 */
package com.zenbevio.www.util;

import android.content.Context;
import android.content.res.Configuration;

public class UiHelper {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
