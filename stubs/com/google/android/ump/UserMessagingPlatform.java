// Stand-in for the User Messaging Platform consent SDK (not rebuilt): no form is needed unless a test sets ConsentInformation.status to REQUIRED; showing the form records consent.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        // Always succeeds and never calls the failure listener, while the real SDK loads the form
        // over the network and can report a FormError.
        new Handler(Looper.getMainLooper()).post(() -> success.onConsentFormLoadSuccess(new ConsentForm()));
    }
}
