// Stand-in for the AdMob SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
