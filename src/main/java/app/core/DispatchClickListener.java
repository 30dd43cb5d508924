/*
 * One click listener class serves several screens. The action chosen at construction picks the
 * branch and decides how target is cast, so each action must be paired with the matching target
 * type or a ClassCastException follows. The branches start a billing connection for an upgrade,
 * keep a submit button in step with a checkbox, close screens, route away from an expiry screen,
 * and clear or unmask text fields.
 */
package app.core;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.InternetRegistrationForm;
import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.MyFavorite;
import com.welvodor.the_evidence_act.MyFavoriteFragmentActivity;
import com.welvodor.the_evidence_act.PhoneExpireScreen;

import java.util.Random;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Values 0 through 8 have their own branches. Any other value falls to the default, which
     * expects a u_2 target.
     */
    public final int action;
    public final Object target;

    public DispatchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Connects billing with a step-0 UpgradeCallback. While the result is pending, the
            // header and purchase button are hidden and the progress bar is shown.
            case 0 -> {
                Random random = EngUpgradeActivity.random;
                EngUpgradeActivity activity = (EngUpgradeActivity) target;
                activity.billingClient.d(new UpgradeCallback(activity, 0));
                activity.headerView.setVisibility(View.GONE);
                activity.purchaseButton.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            case 1 -> {
                InternetRegistrationForm form = (InternetRegistrationForm) target;
                // Runs on every tap, so the submit button is enabled exactly when the agreement
                // box is checked.
                form.submitButton.setEnabled(form.agreeCheckBox.isChecked());
            }
            case 2 -> {
                ((MyFavorite) target).finish();
            }
            case 3 -> {
                ((MyFavoriteFragmentActivity) target).finish();
            }
            case 4 -> {
                PhoneExpireScreen screen = (PhoneExpireScreen) target;
                Intent intent = screen.getIntent();
                // TextUtils.equals handles a missing extra (null), which counts as not "Login".
                // Only "Login" simply closes and returns to the caller; every other case opens the
                // main menu first.
                if (TextUtils.equals(intent.getStringExtra("mode"), "Login")) {
                    screen.finish();
                } else {
                    Intent intent2 = new Intent(screen.getBaseContext(), MenuMainActivity.class);
                    screen.startActivity(intent2);
                    screen.finish();
                }
            }
            case 5 -> MaxNativeAdView.b((MaxNativeAd) target, v);
            case 6 -> {
                ((com.google.android.material.datepicker.k_2) target).O();
                throw null;
            }
            case 7 -> {
                com.google.android.material.textfield.d_2 holder = (com.google.android.material.textfield.d_2) target;
                EditText editText = holder.i;
                // Does nothing when the holder has no EditText. Otherwise it clears any existing
                // text and then calls q.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) text.clear();
                    holder.q();
                }
            }
            case 8 -> {
                com.google.android.material.textfield.j holder = (com.google.android.material.textfield.j) target;
                holder.u();
            }
            default -> {
                com.google.android.material.textfield.u_2 holder = (com.google.android.material.textfield.u_2) target;
                TextView textView = holder.f;
                if (textView != null) {
                    // The cursor position is saved before the transformation method is swapped and
                    // restored after. A negative value means no selection, and restoring it is
                    // skipped.
                    int start = textView.getSelectionEnd();
                    TextView textView2 = holder.f;
                    // Toggles the field: a masked field becomes plain, and anything else,
                    // including no transformation, becomes masked.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.f.setTransformationMethod(null);
                    } else {
                        holder.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (start >= 0) holder.f.setSelection(start);
                    holder.q();
                }
            }
        }
    }
}
