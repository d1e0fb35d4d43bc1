// Stand-in for the HUAWEI Ads SDK (not served by any registry here): only what this app calls.
package com.huawei.hms.ads.nativead;

public class NativeAdConfiguration {
    public static class Builder {
        public Builder setRequestCustomDislikeThisAd(boolean custom) {
            return this;
        }

        public Builder setChoicesPosition(int position) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
