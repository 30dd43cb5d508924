package app.core;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog. */
public final class DialogNoOpListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogNoOpListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
