/*
 * Live native ad slots; NativeAdTest reads the ID at index zero.
 */
package com.zenbevio.www;

public class AdIds {
    //发布者账号中的原生广告位ID，发布前替换
    public static AdId[] nativeAdIds = {new AdId("YOUR_NATIVE_AD_ID")};
}
