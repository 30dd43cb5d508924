package app.core;

import android.view.View;

import com.welvodor.the_evidence_act.PhoneExpireScreen;

/**
 * Click listener for the expire screen; it only reads PhoneExpireScreen's flag.
 */
public final class ExpireScreenClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int i = PhoneExpireScreen.DEFAULT_FLAG;
    }
}
