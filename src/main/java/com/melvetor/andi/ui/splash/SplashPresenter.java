/*
 * Drives the splash screen through two independent flows that each report completion through
 * endStep: permission then animation, and ad setup then consent. requestPermissionsThenStart must
 * be called before requestConsentInfo, because only it stores the activity that the consent code
 * reads. A denied permission finishes the splash without ending its step, so MainActivity is not
 * opened.
 */
package com.melvetor.andi.ui.splash;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.melvetor.andi.data.base.BasePresenter;
import com.melvetor.andi.ui.main.MainActivity;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.Arrays;
import java.util.List;

import unnamed.PermissionUtils;
import unnamed.SplashView;

/**
 * Splash flow: a storage permission check that depends on the API level, then a progress
 * animation, then MainActivity. SDK setup and the consent form run alongside, and MainActivity
 * opens only once both the animation and the consent flow have ended.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Kept so that the consent callbacks can read form availability and consent status after the
     * update request returns.
     */
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    public Activity activity;
    /** The animation and the consent flow, each of which must end before MainActivity opens. */
    public int stepsLeft = 2;

    /**
     * Ends one step; the last starts MainActivity and finishes the splash, so that a consent form
     * is shown while the splash is still open.
     */
    public void endStep() {
        // The decrement comes first: starting at 2, the first finished flow leaves 1 and does
        // nothing, and the second reaches 0 and opens MainActivity; any further call goes below
        // zero and opens nothing.
        if (--stepsLeft == 0) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            activity.finish();
        }
    }

    public void requestPermissionsThenStart(Activity activity, RoundCornerProgressBar progressBar) {
        // Stored here for requestConsentInfo and endStep, which take no activity of their own.
        this.activity = activity;

        // Registers a fixed test advertising ID with the AppLovin SDK settings before any ads
        // load.
        AppLovinSdk.getInstance(activity).getSettings().setTestDeviceAdvertisingIds(Arrays.asList(
                "00000000-0000-0000-0000-000000000000"
        ));

        // API 28 and below ask for both write and read storage access, API 29 to 32 ask only for
        // read, and API 33 and up skip the request and animate at once; on API 30, for example,
        // the second branch asks for READ_EXTERNAL_STORAGE alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            TedPermission.with(activity)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The bar animates from 0 to 100 over 800 ms, and the end of the
                            // animation ends one of the two steps.
                            progressBar.setProgress(0);
                            progressBar.setMax(100);
                            // Animates the bar's progress property from 0 to 100; the max is set
                            // to 100 first so that a full run fills the bar.
                            ObjectAnimator animation = ObjectAnimator.ofFloat(progressBar, "progress", 0, 100);
                            animation.setDuration(800);
                            animation.setInterpolator(new DecelerateInterpolator());
                            animation.start();
                            // onAnimationEnd arrives after the 800 ms run, by which time this
                            // listener is registered, and it counts the animation as one finished
                            // step.
                            animation.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    endStep();
                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // Denial closes the splash and never calls endStep, so the app stops
                            // here.
                            activity.finish();
                        }
                    })
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Same listener as the branch above; only the permission list differs.
            TedPermission.with(activity)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            progressBar.setProgress(0);
                            progressBar.setMax(100);
                            ObjectAnimator animation = ObjectAnimator.ofFloat(progressBar, "progress", 0, 100);
                            animation.setDuration(800);
                            animation.setInterpolator(new DecelerateInterpolator());
                            animation.start();
                            animation.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    endStep();
                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            activity.finish();
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();
        } else {
            progressBar.setProgress(0);
            progressBar.setMax(100);
            ObjectAnimator animation = ObjectAnimator.ofFloat(progressBar, "progress", 0, 100);
            animation.setDuration(800);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    endStep();
                }
            });
        }
    }

    public void requestConsentInfo() {
        // The ad SDK and storage helpers are set up before consent is requested; this reads the
        // activity field, so requestPermissionsThenStart must have run first to set it.
        MobileAds.initialize(activity);
        PermissionUtils.initSettings(activity);

        PermissionUtils.initStorage(activity);

        // Requests are marked as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // When no form is available there is nothing to show, so the consent flow
                        // ends at once.
                        if (consentInformation.isConsentFormAvailable()) {
                            loadAndShowConsentForm();
                        } else {
                            endStep();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    // A failed consent update ends the consent flow, and the splash flow carries on
                    // regardless.
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        endStep();
                    }
                });
    }

    /**
     * Called from the update callback and again after each dismissal; each call loads a fresh form
     * and stores it in consentForm.
     */
    public void loadAndShowConsentForm  () {
        UserMessagingPlatform.loadConsentForm(
                activity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        SplashPresenter.this.consentForm = consentForm;
                        // The form is shown only when the status is REQUIRED; any other status,
                        // such as consent already obtained, ends the consent step.
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    activity,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            // After dismissal the form is loaded again and the
                                            // status rechecked, so the form keeps reappearing
                                            // while consent is still REQUIRED and the step ends
                                            // only once it is not.
                                            loadAndShowConsentForm();
                                        }
                                    });
                        } else {
                            endStep();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // A load failure ends the consent step so the splash is not left waiting
                        // on it.
                        endStep();
                    }
                }
        );
    }
}
