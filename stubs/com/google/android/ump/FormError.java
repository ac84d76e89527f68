// Stand-in for the User Messaging Platform consent SDK (not rebuilt): no form is needed unless a test sets ConsentInformation.status to REQUIRED; showing the form records consent.
package com.google.android.ump;

/**
 * Empty in this stub, while the real FormError carries an error code and message.
 */
public class FormError {
}
