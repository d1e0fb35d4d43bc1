// Stand-in for the HUAWEI Ads SDK (not served by any registry here): only what this app calls.
// It serves only the ads queued with serve(), answering on the main thread as the ad service would.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class NativeAdLoader {
    /** The service's answer when it has no ad for the slot. */
    private static final int ERROR_CODE_NO_AD = 3;
    private static final Map<String, Queue<NativeAd>> queued = new HashMap<>();
    private String adId;
    private NativeAd.NativeAdLoadedListener loadedListener;
    private AdListener adListener;
    private boolean loading;

    public static void serve(String adId, NativeAd ad) {
        queued.computeIfAbsent(adId, k -> new ArrayDeque<>()).add(ad);
    }

    public void loadAd(AdParam param) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            Queue<NativeAd> ads = queued.get(adId);
            NativeAd ad = ads == null ? null : ads.poll();
            if (ad == null) {
                adListener.onAdFailed(ERROR_CODE_NO_AD);
                return;
            }
            ad.listener = adListener;
            loadedListener.onNativeAdLoaded(ad);
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private final NativeAdLoader loader = new NativeAdLoader();

        public Builder(Context context, String adId) {
            loader.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loader.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return loader;
        }
    }
}
