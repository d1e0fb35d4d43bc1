// Stand-in for the HUAWEI Ads SDK (not served by any registry here): only what this app calls.
package com.huawei.hms.ads;

import java.util.List;

public class AdParam {
    public static class Builder {
        public Builder setDetailedCreativeTypeList(List<Integer> types) {
            return this;
        }

        public AdParam build() {
            return new AdParam();
        }
    }
}
