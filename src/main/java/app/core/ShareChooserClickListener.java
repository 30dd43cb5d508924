/*
 * On click, shows a dialog offering three share channels. OptionsAdapter draws rows from ids, and
 * DialogActionListener receives the tapped choice along with the labels in codes2.
 */
package app.core;

import android.app.AlertDialog;
import android.view.View;

import com.welvodor.the_evidence_act.EngInformationForm;

public final class ShareChooserClickListener implements View.OnClickListener {
    public final EngInformationForm form;
    public final View view;

    public ShareChooserClickListener(EngInformationForm form, View view) {
        this.form = form;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // codes2 and ids are index-aligned: entry n of one pairs with entry n of the other.
        CharSequence[] codes2 = {"Email", "Telegram", "Viber"};
        String[] ids = {"1", "2", "3"};
        OptionsAdapter adapter = new OptionsAdapter(view.getContext(), ids, 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setAdapter(adapter, new DialogActionListener(this, 1, codes2));
        builder.create().show();
    }
}
