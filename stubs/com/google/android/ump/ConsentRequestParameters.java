// Stand-in for the User Messaging Platform consent SDK (not rebuilt): no form is needed unless a test sets ConsentInformation.status to REQUIRED; showing the form records consent.
package com.google.android.ump;

public class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public static class Builder {
        public ConsentRequestParameters params = new ConsentRequestParameters();

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            params.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return params;
        }
    }
}
