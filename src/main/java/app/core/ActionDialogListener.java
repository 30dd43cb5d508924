/*
 * Handles dialog button and list-row clicks by choosing one of several behaviours from an integer
 * action code and casting the target object to the type that code expects. ItemLongClickListener
 * passes codes 2 and 4 for its long-press menus. For list dialogs, the tapped row's label is read
 * from the target's own label array at index which, so that array must be filled before the dialog
 * opens and must stay in the same order as its adapter rows. Copy, share and note actions check
 * AccessControl.isConnected first. Saving a note opens the asset-backed database through
 * AssetDbHelper and inserts one row inside a transaction. Any action value other than 0 to 4 falls
 * through to the splash notification prompt.
 */
package app.core;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AccessControl;
import com.google.android.material.snackbar.Snackbar;

import com.welvodor.the_evidence_act.AboutUs;
import com.welvodor.the_evidence_act.EngInformationForm;
import com.welvodor.the_evidence_act.EnterRegCode;
import com.welvodor.the_evidence_act.MenuDirectivesActivity;
import com.welvodor.the_evidence_act.MenuLawsAmendedActivity;
import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.MyFavorite;
import com.welvodor.the_evidence_act.MyNoteList;
import com.welvodor.the_evidence_act.R;
import com.welvodor.the_evidence_act.S_SplashActivity;
import com.welvodor.the_evidence_act.Setting;

import java.io.IOException;

public final class ActionDialogListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0 to 4 have their own case, and every other value
     * reaches the splash code after the switch.
     */
    public final int action;
    /**
     * Held untyped and cast only inside the chosen branch, so a wrong type fails on the first
     * click.
     */
    public final Object target;

    /**
     * `target` must match `action`: 0 needs RegCodeClickListener, 1 EnterRegCode, 2 LawUnitFragment,
     * 3 MenuMainActivity, 4 MainFragment, and any other value S_SplashActivity. A mismatch throws
     * ClassCastException on the first click, not here.
     */
    public ActionDialogListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case ends in return, so the code after the switch runs only for action values with
        // no case.
        switch (action) {
            case 0:
                // Only the negative button closes the activity held by RegCodeClickListener. Other
                // buttons leave it open and let the dialog dismiss itself.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((RegCodeClickListener) target).activity.finish();
                }
                return;
            case 1: {
                // Intent.ACTION_DELETE with a package: URI for this app asks the system to
                // uninstall it.
                Intent intent = new Intent("android.intent.action.DELETE");
                EnterRegCode thisActivity = (EnterRegCode) target;
                intent.setData(Uri.parse("package:" + thisActivity.getApplicationContext().getPackageName()));
                thisActivity.startActivity(intent);
                return;
            }
            case 2:
                LawUnitFragment lawUnitFrag = (LawUnitFragment) target;
                // which indexes the titles array that ItemLongClickListener fills with Copy, Share
                // and AddToNote. A label that matches none of the three does nothing.
                if (TextUtils.equals("Copy", lawUnitFrag.titles[which])) {
                    // Copying is allowed only while connected.
                    if (AccessControl.isConnected(lawUnitFrag.getActivity())) {
                        ClipboardManager clipboard = (ClipboardManager) lawUnitFrag.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("", lawUnitFrag.selectedText);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(lawUnitFrag.getActivity(), "Copied!", Toast.LENGTH_LONG).show();
                    } else {
                        // The notice text is a string resource looked up by name with the
                        // MyAudio.fontPrefix prefix. If no resource has that name, getIdentifier
                        // returns 0 and getString throws Resources.NotFoundException.
                        AccessControl.showNotice(lawUnitFrag.getActivity(), lawUnitFrag.getResources().getString(
                                lawUnitFrag.getResources().getIdentifier(MyAudio.fontPrefix + "notice_message_4", "string", lawUnitFrag.getActivity().getPackageName())));
                    }
                } else if (TextUtils.equals("Share", lawUnitFrag.titles[which])) {
                    if (AccessControl.isConnected(lawUnitFrag.getActivity())) {

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, lawUnitFrag.selectedText);
                        lawUnitFrag.startActivity(Intent.createChooser(sendIntent, "Share"));
                    } else {
                        AccessControl.showNotice(lawUnitFrag.getActivity(), lawUnitFrag.getResources().getString(
                                lawUnitFrag.getResources().getIdentifier(MyAudio.fontPrefix + "notice_message_4", "string", lawUnitFrag.getActivity().getPackageName())));
                    }
                } else if (TextUtils.equals("AddToNote", lawUnitFrag.titles[which])) {
                    if (AccessControl.isConnected(lawUnitFrag.getActivity())) {
                        // ensureDatabase must succeed before openExisting is called. An
                        // IOException here becomes an Error, which is not caught by the
                        // surrounding handler.
                        AssetDbHelper dbOpenHelper = new AssetDbHelper(lawUnitFrag.getActivity());
                        try {
                            dbOpenHelper.ensureDatabase();
                        } catch (IOException ioe) {
                            throw new Error("Unable to create database");
                        }
                        SQLiteDatabase sqlite = AssetDbHelper.openExisting();
                        try {
                            // setTransactionSuccessful is reached only after executeInsert
                            // returns. The endTransaction in finally therefore commits the row on
                            // success and rolls it back if the insert throws.
                            sqlite.beginTransaction();
                            SQLiteStatement stmt = sqlite.compileStatement("INSERT INTO tbl_Note (MyNotes,Mode) Values(?,?)");
                            stmt.clearBindings();
                            stmt.bindString(1, lawUnitFrag.selectedText);
                            // The Mode column records the current MyAudio.languageName with each
                            // note.
                            stmt.bindString(2, MyAudio.languageName);
                            stmt.executeInsert();
                            sqlite.setTransactionSuccessful();
                            // If the activity's layout lacks this view, findViewById returns null
                            // and Snackbar.make throws. This happens after
                            // setTransactionSuccessful, so the insert is still committed by
                            // endTransaction.
                            Snackbar mesBar = Snackbar.make(lawUnitFrag.getActivity().findViewById(2131296781), "Successfully Added!", Snackbar.LENGTH_LONG);
                            mesBar.show();
                        } catch (SQLException e) {
                            // Rethrown unchanged, so finally still ends the transaction and closes
                            // both the helper and the database before the exception propagates.
                            throw e;
                        } finally {
                            // endTransaction must run before the database is closed, or the open
                            // transaction is left pending on a closed connection.
                            sqlite.endTransaction();
                            dbOpenHelper.close();
                            sqlite.close();
                        }
                    } else {
                        AccessControl.showNotice(lawUnitFrag.getActivity(), lawUnitFrag.getResources().getString(
                                lawUnitFrag.getResources().getIdentifier(MyAudio.fontPrefix + "notice_message_4", "string", lawUnitFrag.getActivity().getPackageName())));
                    }
                }
                return;
            case 3:
                MenuMainActivity menuMainActivity = (MenuMainActivity) target;
                // which indexes the activity's current choiceItems, so that array must match the
                // rows of the dialog that was just shown.
                if (TextUtils.equals("SearchSection", menuMainActivity.choiceItems[which])) {
                    // Replaces the activity's arrays with a two-row submenu. The second dialog's
                    // clicks go to DialogActionListener with code 2, not to this class.
                    menuMainActivity.choiceItems = new CharSequence[]{"Section", "Words"};
                    menuMainActivity.dialogItems = new String[]{"12", "13"};
                    MenuListAdapter listAdapter = new MenuListAdapter(menuMainActivity, menuMainActivity, menuMainActivity.dialogItems, 1);
                    AlertDialog.Builder builder = new AlertDialog.Builder(menuMainActivity);
                    builder.setTitle("Select to do");

                    builder.setAdapter(listAdapter, new DialogActionListener(menuMainActivity, 2, menuMainActivity));
                    AlertDialog searchDialog = builder.create();
                    searchDialog.show();
                } else if (TextUtils.equals("MoreApps", menuMainActivity.choiceItems[which])) {
                    // Opens the developer's store listing in whatever app handles the web URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    menuMainActivity.startActivity(intent);
                } else if (TextUtils.equals("ShareThisApp", menuMainActivity.choiceItems[which])) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The shared link is built from this app's package name, so it always points
                    // to the running app's store page.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + menuMainActivity.getPackageName());
                    menuMainActivity.startActivity(Intent.createChooser(sendIntent, "Share"));
                } else if (TextUtils.equals("Aboutus", menuMainActivity.choiceItems[which])) {
                    Intent intent = new Intent();
                    // These explicit intents take their context from the application, but
                    // startActivity is still called on the activity, so no NEW_TASK flag is
                    // needed.
                    intent.setClass(menuMainActivity.getApplicationContext(), AboutUs.class);
                    menuMainActivity.startActivity(intent);
                } else if (TextUtils.equals("Info", menuMainActivity.choiceItems[which])) {
                    Intent intent = new Intent();
                    intent.setClass(menuMainActivity.getApplicationContext(), EngInformationForm.class);
                    menuMainActivity.startActivity(intent);
                } else if (TextUtils.equals("LawAmendment", menuMainActivity.choiceItems[which])) {
                    Intent intent = new Intent();
                    intent.setClass(menuMainActivity.getApplicationContext(), MenuLawsAmendedActivity.class);
                    menuMainActivity.startActivity(intent);
                } else if (TextUtils.equals("Directives", menuMainActivity.choiceItems[which])) {
                    Intent intent = new Intent();
                    intent.setClass(menuMainActivity.getApplicationContext(), MenuDirectivesActivity.class);
                    menuMainActivity.startActivity(intent);
                } else if (TextUtils.equals("Setting", menuMainActivity.choiceItems[which])) {
                    Intent intent = new Intent();
                    intent.setClass(menuMainActivity.getApplicationContext(), Setting.class);
                    menuMainActivity.startActivity(intent);
                } else if (TextUtils.equals("Convert", menuMainActivity.choiceItems[which])) {
                    // "Convert" has no action here
                } else if (TextUtils.equals("Privacy", menuMainActivity.choiceItems[which])) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://sites.google.com/view/privacy-policy-example"));
                    menuMainActivity.startActivity(intent);
                } else if (TextUtils.equals("MyFavorite", menuMainActivity.choiceItems[which])) {
                    Intent intent = new Intent(menuMainActivity, MyFavorite.class);
                    menuMainActivity.startActivity(intent);
                } else if (TextUtils.equals("MyNote", menuMainActivity.choiceItems[which])) {
                    Intent intent = new Intent(menuMainActivity, MyNoteList.class);
                    menuMainActivity.startActivity(intent);
                }
                return;
            case 4:
                MainFragment mainFragment = (MainFragment) target;
                // Read only inside the Copy, Share and AddToNote branches. requireActivity throws
                // IllegalStateException if the fragment is detached.
                TextView tv_point = mainFragment.requireActivity().findViewById(R.id.point_id);
                if (TextUtils.equals("Copy", mainFragment.choices[which])) {
                    // Unlike code 2, this check also passes offline when textThree is "1" or "2".
                    // For example, with textThree "2" and no connection, Copy still runs.
                    if (AccessControl.isConnected(mainFragment.requireActivity()) || TextUtils.equals(mainFragment.textThree, "1") || TextUtils.equals(mainFragment.textThree, "2")) {
                        ClipboardManager clipboard = (ClipboardManager) mainFragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip is the point label, a blank line, then textOne, for example
                        // "Section 5\n\nBody".
                        ClipData clip = ClipData.newPlainText("", tv_point.getText().toString() + "\n\n" + mainFragment.textOne);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mainFragment.requireActivity(), "Copied!", Toast.LENGTH_LONG).show();
                    } else {
                        // Copy and Share both show labelOne when refused, Play shows labelThree,
                        // and AddToNote shows labelTwo.
                        AccessControl.showNotice(mainFragment.requireActivity(), mainFragment.labelOne);
                    }
                } else if (TextUtils.equals("Play", mainFragment.choices[which])) {
                    if (AccessControl.isConnected(mainFragment.requireActivity()) || TextUtils.equals(mainFragment.textThree, "1") || TextUtils.equals(mainFragment.textThree, "2")) {
                        // Speaks textTwo, which ItemLongClickListener builds with a newline
                        // between heading and body instead of a space.
                        MyAudio.speakText(mainFragment.requireActivity(), mainFragment.textTwo);
                    } else {
                        AccessControl.showNotice(mainFragment.requireActivity(), mainFragment.labelThree);
                    }
                } else if (TextUtils.equals("Share", mainFragment.choices[which])) {
                    if (AccessControl.isConnected(mainFragment.requireActivity()) || TextUtils.equals(mainFragment.textThree, "1") || TextUtils.equals(mainFragment.textThree, "2")) {

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, tv_point.getText().toString() + "\n\n" + mainFragment.textOne);
                        Intent chooser = Intent.createChooser(sendIntent, "Share");
                        // Checks the host explicitly so a detached fragment fails with a clear
                        // message before startActivity is attempted.
                        if (mainFragment.getHost() == null) {
                            throw new IllegalStateException("Fragment " + mainFragment + " not attached to Activity");
                        }
                        mainFragment.startActivity(chooser, null);
                    } else {
                        AccessControl.showNotice(mainFragment.requireActivity(), mainFragment.labelOne);
                    }

                } else if (TextUtils.equals("AddToNote", mainFragment.choices[which])) {
                    if (AccessControl.isConnected(mainFragment.requireActivity()) || TextUtils.equals(mainFragment.textThree, "1") || TextUtils.equals(mainFragment.textThree, "2")) {
                        AssetDbHelper dbOpenHelper = new AssetDbHelper(mainFragment.requireActivity());
                        try {
                            dbOpenHelper.ensureDatabase();
                        } catch (IOException ioe) {
                            throw new Error("Unable to create database");
                        }
                        SQLiteDatabase sqlite = AssetDbHelper.openExisting();
                        try {
                            sqlite.beginTransaction();

                            SQLiteStatement stmt = sqlite.compileStatement("INSERT INTO tbl_Note (MyNotes,Mode) Values(?,?)");
                            stmt.clearBindings();

                            // The stored note is the point label, a blank line, then textOne with
                            // <b> and </b> removed.
                            stmt.bindString(1, tv_point.getText().toString() + "\n\n" + mainFragment.textOne.replace("<b>", "").replace("</b>", ""));

                            stmt.bindString(2, MyAudio.languageName);
                            stmt.executeInsert();
                            sqlite.setTransactionSuccessful();
                            // Anchored to the fragment's root view. getView returns null once the
                            // view is destroyed, and Snackbar.make then throws.
                            Snackbar mesBar = Snackbar.make(mainFragment.getView(), "Successfully Added!", Snackbar.LENGTH_LONG);
                            mesBar.show();
                        } catch (SQLException e) {
                            throw e;
                        } finally {
                            sqlite.endTransaction();
                            dbOpenHelper.close();
                            sqlite.close();
                        }
                    } else {
                        AccessControl.showNotice(mainFragment.requireActivity(), mainFragment.labelTwo);
                    }
                }
                return;
        }

        // Reached for any action other than 0 to 4. The target must be an S_SplashActivity.
        S_SplashActivity s_SplashActivity = (S_SplashActivity) target;
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // The negative button stores do_not_notify = "Yes" in the MenuMainActivity
            // preferences. commit writes synchronously, so the value is saved before SplashWorker
            // starts.
            SharedPreferences sharedPreferences = s_SplashActivity.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("do_not_notify", "Yes");
            editor.commit();
            new SplashWorker(s_SplashActivity, 1).start();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            // The positive button asks for POST_NOTIFICATIONS. The result reaches the activity's
            // onRequestPermissionsResult with this request code, and any other button does
            // nothing.
            s_SplashActivity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2017);
        }
    }
}
