// Stand-in for the User Messaging Platform consent SDK (not rebuilt): no form is needed unless a test sets ConsentInformation.status to REQUIRED; showing the form records consent.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /** The user's consent status; only a test sets it to REQUIRED. */
    public static int status = ConsentStatus.NOT_REQUIRED;
    /** How long the update takes in ms; only a test sets it, for a slow network. */
    public static long delay;

    /**
     * This always succeeds after delay and ignores activity, params and failure; the real call
     * asks the server and can fail.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).postDelayed(success::onConsentInfoUpdateSuccess, delay);
    }

    public boolean isConsentFormAvailable() {
        return status == ConsentStatus.REQUIRED;
    }

    public int getConsentStatus() {
        return status;
    }
}
