// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): every load answers "no fill" unless a test sets AppLovinSdk.fill.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    public List<String> testDeviceAdvertisingIds;

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceAdvertisingIds = ids;
    }
}
