// Stand-in for the AdMob SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
