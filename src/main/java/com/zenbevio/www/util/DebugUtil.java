/*
 * Forwards debug messages unchanged to Android's Log.d under the given tag.
 */
package com.zenbevio.www.util;

import android.util.Log;

public class DebugUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
