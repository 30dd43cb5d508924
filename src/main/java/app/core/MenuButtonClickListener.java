package app.core;

import android.view.View;

import com.welvodor.the_evidence_act.MenuMainActivity;

/**
 * Buttons of the main menu: kind 0 the fab ("Select to do" dialog), any other kind the action
 * bar's sound button.
 */
public final class MenuButtonClickListener implements View.OnClickListener {

    public final MenuMainActivity activity;
    public final int kind;

    public MenuButtonClickListener(MenuMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // choiceItems[i] is the label ActionDialogListener 3 acts on; dialogItems[i] is the
                // code whose row MenuListAdapter mode 1 draws for it.
                activity.choiceItems = new CharSequence[]{"SearchSection", "MoreApps", "ShareThisApp",
                        "Aboutus", "Info", "LawAmendment", "Directives", "Setting", "Convert",
                        "Privacy", "MyFavorite", "MyNote"};
                activity.dialogItems = new String[]{"12", "3", "11", "5", "4", "7", "17", "1", "16",
                        "10", "14", "15"};
                activity.showSelectDialog(activity.dialogItems, view, true);
                return;
            default:
                MenuMainActivity.showLanguageToast(activity);
        }
    }
}
