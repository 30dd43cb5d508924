// Stand-in for Google's User Messaging Platform (UMP, not served here): the consent form's
// dismissal callback (a null FormError means the form closed without error).
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
