// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets AppLovinSdk.fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    public String adUnitId;
    public MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * This does nothing here; the real view releases its ad and resources.
     */
    public void destroy() {
    }

    public void loadAd() {
        AppLovinSdk.answer(() -> {
            if (listener != null) {
                listener.onAdLoaded(new MaxAd());
            }
        }, () -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError());
            }
        });
    }
}
