// Stand-in for the AdMob SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets MobileAds.fill.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public void destroy() {
    }
}
