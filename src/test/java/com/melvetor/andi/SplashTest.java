/*
 * Robolectric tests for the splash screen. It fills its progress bar, then starts MainActivity and
 * finishes. It goes on only when storage access fits the API level. It waits for the consent form
 * when ConsentInformation says one is required. The tests steer ConsentInformation and
 * Build.VERSION.SDK_INT through static fields.
 */
package com.melvetor.andi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Build;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.melvetor.andi.ui.main.MainActivity;
import com.melvetor.andi.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class SplashTest extends AppTest {
    @Test
    public void startAnimatesThenOpensMain() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Progress must already be at 100 when start returns, compared with a delta of 0.
        assertEquals(100, splash.progressBar.getProgress(), 0);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = start(MainActivity.class, null);
        assertEquals(3, main.viewPager.getAdapter().getCount());
    }

    @Test
    public void storagePermissionDependsOnApiLevel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // SDK_INT is rewritten by reflection. With the same grant, R lets the splash open main,
        // while P finishes it without starting anything.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        SplashActivity granted = start(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), next(granted).getComponent().getClassName());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        SplashActivity denied = start(SplashActivity.class, null);
        assertTrue(denied.isFinishing());
        assertNull(next(denied));
    }

    @Test
    public void consentFormShowsOnlyWhileRequired() {
        SplashActivity splash = start(SplashActivity.class, null);
        assertNull(splash.presenter.consentForm);
        // Start also creates a crop folder in the cache dir.
        assertTrue(new File(splash.getCacheDir(), "crop").isDirectory());
        ConsentInformation.status = ConsentInformation.ConsentStatus.REQUIRED;
        splash = start(SplashActivity.class, null);
        assertNotNull(splash.presenter.consentForm);
        // Showing the form sets the status to OBTAINED, so this proves the form was shown.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, ConsentInformation.status);
        // An answer slower than the animation: the splash stays open for the form, then moves on.
        ConsentInformation.status = ConsentInformation.ConsentStatus.REQUIRED;
        ConsentInformation.delay = 5000;
        splash = start(SplashActivity.class, null);
        assertFalse(splash.isFinishing());
        // Running all tasks, delayed ones too, lets the 5000 ms update, the form and the move to
        // main complete.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, ConsentInformation.status);
        assertTrue(splash.isFinishing());
    }
}
