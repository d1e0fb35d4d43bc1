/*
 * Test-mode counterpart of AdIds, used while PayConstants.isTest is true.
 */
package com.zenbevio.www;

public class TestAdIds {
    //HUAWEI原生广告测试广告位ID
    public static AdId[] nativeAdIds = {new AdId("testy63txaom86")};
}
