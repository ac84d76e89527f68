// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets AppLovinSdk.fill.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();

    /** The banner size in dp for the screen's width: 50 high, 90 on a tablet. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(context.getResources().getConfiguration().screenWidthDp,
                AppLovinSdkUtils.isTablet(context) ? 90 : 50);
    }
}
