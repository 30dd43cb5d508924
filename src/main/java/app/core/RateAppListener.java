/*
 * On the positive button, opens the Play Store details page for this app's own package through
 * ACTION_VIEW, then finishes the calling activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shared OnClickListener that opens the Play Store for the app's package.
 */
public final class RateAppListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final boolean finishAfterRate;

    public RateAppListener(Context context) {
        this.context = context;
        // The constructor always sets this to true, so every positive click finishes the activity.
        this.finishAfterRate = true;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            if (finishAfterRate) {
                ((Activity) context).finish();
            }
        }
    }
}
