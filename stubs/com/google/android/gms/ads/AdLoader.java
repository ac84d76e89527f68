// Stand-in for the AdMob SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    public NativeAd.OnNativeAdLoadedListener nativeListener;
    public AdListener listener;

    public void loadAd(AdRequest request) {
        MobileAds.answer(listener, () -> nativeListener.onNativeAdLoaded(new NativeAd()));
    }

    public void loadAds(AdRequest request, int count) {
        for (int i = 0; i < count; i++) {
            loadAd(request);
        }
    }

    public static class Builder {
        public AdLoader loader = new AdLoader();

        /**
         * Context and ad unit are ignored; the real builder loads from that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
