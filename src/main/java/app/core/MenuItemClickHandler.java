package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.analytics.AccessControl;

import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.MenuMainActivity2;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;

/**
 * Row clicks of the chapter list (kind 0, MenuMainActivity) and of the section list (kind 1,
 * MenuMainActivity2). owner must be the activity of that kind.
 */
public final class MenuItemClickHandler implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Activity owner;

    public MenuItemClickHandler(int kind, Activity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                MenuMainActivity act = (MenuMainActivity) owner;
                String serial = (String) act.serialNos.get(position);
                // Chapters 1 and 2 are free. A user who has logged in before but holds no licence
                // now is asked to log in again; ActivityDialogClickHandler 3 opens UserLoginForm.
                if (!TextUtils.equals(serial, "1") && !TextUtils.equals(serial, "2")
                        && !AccessControl.isLicensed(act)
                        && act.preferenceStore.getString("user_name") != null) {
                    new AlertDialog.Builder(act)
                            .setTitle("Info!")
                            .setMessage("Please login to read this chapter.")
                            .setPositiveButton("Login", new ActivityDialogClickHandler(3, this))
                            .setNegativeButton("Cancel", null)
                            .show();
                    return;
                }
                MenuMainActivity.openSelectedItem(act, parent, view, position);
                return;
            }
            default: {
                // Position 0 is the chapter header row, not a section.
                if (position == 0) {
                    return;
                }
                MenuMainActivity2 act = (MenuMainActivity2) owner;
                Intent intent = new Intent();
                intent.putExtra("code_id", (String) act.sections.get(position));
                intent.putExtra("serial_no", act.serialNo);
                intent.putExtra("section_title", (String) act.sections.get(position));
                intent.putExtra("code_id_eng", (String) act.descNames.get(position));
                intent.putExtra("search_words", "");
                intent.putExtra("chater_no", act.getIntent().getStringExtra("chater_no"));
                intent.putExtra("desc_name", act.getIntent().getStringExtra("desc_name"));
                intent.setClass(act, ScreenSlidePagerActivity.class);
                act.startActivity(intent);
            }
        }
    }
}
