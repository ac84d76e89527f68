// Stand-in for the AdMob SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * This is ignored here; the real view needs unit and size set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(listener, () -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
