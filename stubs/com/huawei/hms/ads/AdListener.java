// Stand-in for the HUAWEI Ads SDK (not served by any registry here): only what this app calls.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdFailed(int errorCode) {
    }

    public void onAdClicked() {
    }
}
