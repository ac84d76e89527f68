// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets AppLovinSdk.fill.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    public String adUnitId;
    public Context context;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.answer(() -> listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd()),
                () -> listener.onNativeAdLoadFailed(adUnitId, new MaxError()));
    }

    /**
     * This does nothing here; the real loader frees its resources.
     */
    public void destroy() {
    }

    public void destroy(MaxAd ad) {
    }
}
