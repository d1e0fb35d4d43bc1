/*
 * Entry activity that stores itself in the static activity field before calling NativeBanner.Init
 * and NativeIcon.Init.
 */
package com.zenbevio.www;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        NativeBanner.Init();
        NativeIcon.Init();
    }
}
