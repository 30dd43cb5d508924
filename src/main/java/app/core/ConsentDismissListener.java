package app.core;

import android.graphics.Typeface;

import com.welvodor.the_evidence_act.Setting;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        Typeface typeface = Setting.typeface;
    }
}
