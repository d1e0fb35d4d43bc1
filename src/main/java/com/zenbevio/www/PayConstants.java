/*
 * Static switch; NativeAdTest sets it true to make ads load from TestAdIds.
 */
package com.zenbevio.www;

public class PayConstants {
    public static boolean isTest = false;
}
