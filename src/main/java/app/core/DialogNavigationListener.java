/*
 * Dialog button listener that opens a screen only when the positive button is pressed. The screen
 * depends on kind: 0 and 1 both open EngInformationForm, and any other value opens EPSE_Ads_Pad.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welvodor.the_evidence_act.EPSE_Ads_Pad;
import com.welvodor.the_evidence_act.EngInformationForm;

/**
 * Generic OnClickListener that starts an activity when the user taps the positive button.
 */
public final class DialogNavigationListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Context context;

    public DialogNavigationListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 and 1 start the same activity and differ only in how the Intent is built.
        // Negative or neutral presses do nothing in every kind.
        switch (kind) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    context.startActivity(new Intent(context, EngInformationForm.class));
                }
                break;
            case 1:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, EngInformationForm.class);
                    context.startActivity(intent1);
                }
                break;
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent2 = new Intent();
                    intent2.setClass(context, EPSE_Ads_Pad.class);
                    context.startActivity(intent2);
                }
                break;
        }
    }
}
