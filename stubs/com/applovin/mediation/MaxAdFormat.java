// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets AppLovinSdk.fill.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();

    /** The banner's height in dp: 50, or 90 on a tablet. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(AppLovinSdkUtils.isTablet(context) ? 90 : 50);
    }
}
