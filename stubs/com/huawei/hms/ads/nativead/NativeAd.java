// Stand-in for the HUAWEI Ads SDK (not served by any registry here): only what this app calls.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.AdListener;

public class NativeAd {
    private final String title;
    private final String adSource;
    private final String callToAction;
    private final Drawable image;
    AdListener listener;

    public NativeAd(String title, String adSource, String callToAction, Drawable image) {
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /**
     * Returns the constructor's Drawable directly, whereas the HUAWEI SDK returns a MediaContent
     * object here.
     */
    public Drawable getMediaContent() {
        return image;
    }

    public void destroy() {
        listener = null;
    }

    void click() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
