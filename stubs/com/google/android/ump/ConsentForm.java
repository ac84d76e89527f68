// Stand-in for the User Messaging Platform consent SDK (not rebuilt): no form is needed unless a test sets ConsentInformation.status to REQUIRED; showing the form records consent.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    /** The user gives consent and the form is dismissed. */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation.status = ConsentInformation.ConsentStatus.OBTAINED;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
