/*
 * Base of the Robolectric tests. Two HostShadows classes serve assets and record wallpaper
 * bitmaps. reset returns every static that the app and the ad and consent classes keep to a known
 * state. The helpers start an activity, run its queued work and read what it launched.
 */
package com.melvetor.andi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AppState;
import unnamed.ThemePreferences;

/**
 * Resets the app's and the stand-ins' static state before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostShadows.Assets.class, HostShadows.Wallpaper.class})
public abstract class AppTest {
    @Before
    public void reset() {
        // A fresh list, because DetailPresenter and WallpaperAdapter keep the old one by
        // reference.
        AppState.wallpapers = new ArrayList<>();
        AppState.round = 0;
        HostShadows.Wallpaper.bitmaps.clear();
        // Drops the singleton so the next getInstance binds to this test's application.
        ThemePreferences.instance = null;
        // AppCompat's default night mode is static, so without this one test's switch would leak
        // into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        MobileAds.fill = false;
        AppLovinSdk.fill = false;
        ConsentInformation.status = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        ConsentInformation.delay = 0;
        // Pins the API level so PermissionUtils.isGranted picks READ_MEDIA_IMAGES in every test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through creation to a resumed, visible state before queued
        // work is run.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the main-looper tasks that fall due within the next second of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles, then draws the screen once, as a frame would, so that a sliding drawer settles. */
    static void frame(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, since createBitmap throws for a zero width or
        // height.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    static Intent next(Activity activity) {
        // Removes the intent it returns, so each call gives the next one, or null once none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
