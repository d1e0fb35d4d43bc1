/*
 * Starts MainActivity through its full Robolectric lifecycle and checks that it stored itself
 * statically and that both ad containers were attached and left hidden.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startAddsBothAdWindowsHidden() {
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(started, MainActivity.activity);
        for (View container : new View[]{NativeBanner.nativeAdContainer, NativeIcon.nativeAdContainer}) {
            // A ViewRootImpl parent means the container was added to the window manager as its own
            // window.
            assertEquals("android.view.ViewRootImpl", container.getParent().getClass().getName());
            assertEquals(View.GONE, container.getVisibility());
        }
    }
}
