/*
 * Drives NativeBanner and NativeIcon through the HUAWEI loader stub under Robolectric. Each test
 * queues ads with serve(), opens an ad, then idles the main looper so the posted load answer
 * arrives. It then inspects the container window, its first child and the log. Ad state lives in
 * static fields, so start() resets it and recreates MainActivity before every test.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * One shared drawable, so assertSame can prove the media view shows exactly the served ad's
     * image.
     */
    private final Drawable image = new ColorDrawable(Color.RED);

    @Before
    public void start() {
        // These static fields are changed by tests, for example testModeLoadsFromTheTestSlot sets
        // isTest, so each test starts in live mode on the live slot.
        PayConstants.isTest = false;
        NativeBanner.AD_ID = NativeIcon.AD_ID = AdIds.nativeAdIds[0].adId;
        NativeBanner.showSuc = NativeIcon.showSuc = false;
        // setup() runs onCreate, which sets MainActivity.activity and calls both Init methods.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Queues one ad under the live slot; each load takes the next queued ad, and fails with code 3
     * when none is left.
     */
    private void serve(String title, String source, String callToAction) {
        NativeAdLoader.serve(AdIds.nativeAdIds[0].adId, new NativeAd(title, source, callToAction, image));
    }

    /**
     * The loader answers through a post to the main looper, so idling delivers the load result;
     * the first child is the ad view, or null when none was added.
     */
    private static ViewGroup shown(LinearLayout container) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) container.getChildAt(0);
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    /**
     * The cast holds because the container was added to the window manager as its own window.
     */
    private static WindowManager.LayoutParams window(LinearLayout container) {
        return (WindowManager.LayoutParams) container.getLayoutParams();
    }

    /**
     * Compares whole messages, so a failure must log onAdFailed directly followed by its code, for
     * example onAdFailed3.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void bannerShowsTheAdAtItsGravity() {
        serve("Title", "Source", "Install");
        NativeBanner.openNative(Gravity.BOTTOM);
        ViewGroup ad = shown(NativeBanner.nativeAdContainer);
        assertEquals(View.VISIBLE, NativeBanner.nativeAdContainer.getVisibility());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) ad.getChildAt(0)).getOrientation());
        assertEquals("Title", text(ad, R.id.ad_title));
        assertEquals("Source", text(ad, R.id.ad_source));
        assertEquals("Install", text(ad, R.id.ad_call_to_action));
        assertSame(image, ((ImageView) ad.findViewById(R.id.ad_media)).getDrawable());
        WindowManager.LayoutParams window = window(NativeBanner.nativeAdContainer);
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, window.width);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, window.height);
        // Flags are compared with equals, so the portrait banner window must carry exactly these
        // two flags.
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, window.flags);
    }

    @Test
    @Config(qualifiers = "land")
    public void bannerIsFullscreenInLandscape() {
        serve("Title", "Source", "Install");
        NativeBanner.openNative(Gravity.TOP);
        shown(NativeBanner.nativeAdContainer);
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_FULLSCREEN, window(NativeBanner.nativeAdContainer).flags);
    }

    @Test
    public void iconShowsTheAdAtXY() {
        serve("Icon", "Source", "Play");
        NativeIcon.openNative(30, 40);
        ViewGroup ad = shown(NativeIcon.nativeAdContainer);
        assertEquals(View.VISIBLE, NativeIcon.nativeAdContainer.getVisibility());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) ad.getChildAt(0)).getOrientation());
        assertEquals("Icon", text(ad, R.id.ad_title));
        WindowManager.LayoutParams window = window(NativeIcon.nativeAdContainer);
        // The x and y given to openNative become the window position unchanged: 30 and 40 here.
        assertEquals(30, window.x);
        assertEquals(40, window.y);
    }

    @Test
    public void closeButtonAndDestroyAdHideTheAd() {
        serve("Title", "Source", "Install");
        NativeIcon.openNative(0, 0);
        ViewGroup ad = shown(NativeIcon.nativeAdContainer);
        // Closing hides the container, and the later click logs nothing, so closing also stopped
        // clicks from reaching the AdListener.
        ad.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, NativeIcon.nativeAdContainer.getVisibility());
        ShadowLog.clear();
        ad.findViewById(R.id.ad_call_to_action).performClick();
        assertFalse(logged("onAdClicked"));

        serve("Title", "Source", "Install");
        NativeBanner.openNative(Gravity.BOTTOM);
        shown(NativeBanner.nativeAdContainer);
        // destroyAd hides the container and clears showSuc; a second call with no ad must still
        // leave it hidden without throwing.
        NativeBanner.destroyAd();
        assertEquals(View.GONE, NativeBanner.nativeAdContainer.getVisibility());
        assertFalse(NativeBanner.showSuc);
        NativeBanner.destroyAd();
        assertEquals(View.GONE, NativeBanner.nativeAdContainer.getVisibility());
    }

    @Test
    public void failedLoadShowsNothingAndLogsTheCode() {
        // Nothing is served, so the load fails with code 3 and the container stays hidden.
        NativeBanner.openNative(Gravity.BOTTOM);
        shown(NativeBanner.nativeAdContainer);
        assertEquals(View.GONE, NativeBanner.nativeAdContainer.getVisibility());
        assertTrue(logged("onAdFailed3"));
    }

    @Test
    public void missingSourceAndCallToActionAreInvisible() {
        serve("Title", null, null);
        NativeBanner.openNative(Gravity.BOTTOM);
        ViewGroup ad = shown(NativeBanner.nativeAdContainer);
        // A null source or call to action makes that view INVISIBLE rather than GONE, so it keeps
        // its space.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_source).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
    }

    @Test
    public void adIsNotShownWhileLoading() {
        // Without idling the looper the load is still pending, so a direct showAd call must add
        // and show nothing.
        NativeBanner.openNative(Gravity.BOTTOM);
        NativeBanner.showAd(new NativeAd("Title", "Source", "Install", image));
        assertEquals(View.GONE, NativeBanner.nativeAdContainer.getVisibility());
        assertEquals(0, NativeBanner.nativeAdContainer.getChildCount());
    }

    @Test
    public void testModeLoadsFromTheTestSlot() {
        PayConstants.isTest = true;
        // The ad is queued only under the test slot, so its title showing proves that isTest
        // switched loading to TestAdIds.
        NativeAdLoader.serve(TestAdIds.nativeAdIds[0].adId, new NativeAd("Test ad", null, null, image));
        NativeBanner.openNative(Gravity.BOTTOM);
        assertEquals("Test ad", text(shown(NativeBanner.nativeAdContainer), R.id.ad_title));
    }

    @Test
    public void clickOnCallToActionIsLogged() {
        serve("Title", "Source", "Install");
        NativeBanner.openNative(Gravity.BOTTOM);
        // The click reaches the ad's AdListener through the click listener that NativeView set,
        // and the log line shows onAdClicked ran.
        shown(NativeBanner.nativeAdContainer).findViewById(R.id.ad_call_to_action).performClick();
        assertTrue(logged("onAdClicked"));
    }
}
