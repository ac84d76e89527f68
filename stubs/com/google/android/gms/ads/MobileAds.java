// Stand-in for the AdMob SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Set only by a test: loads then fill instead of failing. */
    public static boolean fill;

    /**
     * This does nothing here; the real call starts the SDK.
     */
    public static void initialize(Context context) {
    }

    /** Answers a load on the main looper, after the caller returns. */
    static void answer(AdListener listener, Runnable filled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                filled.run();
            } else if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
