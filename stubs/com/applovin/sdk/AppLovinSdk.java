// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets AppLovinSdk.fill.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    /** Set only by a test: loads then fill instead of failing. */
    public static boolean fill;
    public static AppLovinSdk instance = new AppLovinSdk();
    public AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /** Runs filled or failed on the main looper, after the caller returns. */
    public static void answer(Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(fill ? filled : failed);
    }
}
