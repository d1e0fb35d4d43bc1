/*
 * Holds one ad slot ID string in a public, mutable field.
 */
package com.zenbevio.www;

public class AdId {
    public String adId;

    public AdId(String adId) {
        this.adId = adId;
    }
}
