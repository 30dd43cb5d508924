/*
 * Runs a setup screen for the extra_files_p asset pack. It follows the same steps as its
 * ad-supported counterpart, with handler mode 1, TaskDispatcher code 4 and the shared
 * MyAudio.accessControl instance. onCreate reads FailedCount and hands off to S_SetupDbs at 3 or
 * more. Otherwise it creates the asset pack manager, shows a wait message and calls
 * loadExtraFiles. That method either starts extraction on a new thread or registers dataListener
 * and requests the pack. Back opens a Yes/No dialog during the wait, and Yes raises FailedCount
 * and leaves. resetPreferences records finished-setup flags and moves two temporary preference
 * values into their lasting keys.
 */
package com.welvodor.the_evidence_act;

import app.analytics.AccessControl;

import app.core.ActivityDialogCancelHandler;
import app.core.MessageHandler;
import app.core.PadDialogClickListener;
import app.core.PadStateListener;
import app.core.PreferenceStore;

import app.tasks.TaskDispatcher;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import files.FileCheck;

public class EPSE_Pad extends AppCompatActivity {

    public ProgressBar progressBar;
    /**
     * True once onCreate has started the pack work. Back then asks before leaving.
     */
    public boolean exitDialogShown = false;
    public TextView messageView, subMessageView;
    public AssetPackManager packManager;
    public ImageButton backButton;
    /**
     * One final instance, so the object unregistered on exit is the same one registered in
     * loadExtraFiles.
     */
    public final PadStateListener dataListener = new PadStateListener(this, 1);
    /**
     * Bound to the main looper in onCreate. showInfoDialog passes it to the cancel handler, so it
     * must exist before that dialog appears.
     */
    public MessageHandler handler;

    /**
     * Only the positive button acts. "" is stored as "1", and "2" becomes "3", which makes the
     * next onCreate go straight to S_SetupDbs. A non-numeric value makes parseInt throw.
     */
    public static void onDialogResult(EPSE_Pad pad, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            AccessControl accessControl = MyAudio.accessControl;
            String currentCount = accessControl.getValue(pad, "FailedCount");
            if (TextUtils.equals(currentCount, ""))
                accessControl.logEvent(pad, "FailedCount", "1");
            else {
                int count = Integer.parseInt(currentCount);
                accessControl.logEvent(pad, "FailedCount", String.valueOf(count + 1));
            }
            pad.packManager.unregisterListener(pad.dataListener);
            pad.closeWithoutPrompt(); // close the setup pad
        }
    }

    public final void loadExtraFiles() {
        boolean isZipFileReady = false;
        // Play Core returns null when the pack is not on the device, so the pack then counts as
        // not ready.
        AssetPackLocation extraPad = packManager.getPackLocation("extra_files_p");
        ArrayList<String> queuedPacks;

        // The pack is ready only when the store knows it and the check on extraPad.path() returns
        // non-null.
        if (extraPad != null) {
            isZipFileReady = (FileCheck.existingOrNull(extraPad.path()) != null);
        }

        if (!isZipFileReady) {
            // Registering before fetch lets dataListener receive the status updates of this
            // request.
            packManager.registerListener(dataListener);
            queuedPacks = new ArrayList<>();
            queuedPacks.add("extra_files_p");
            packManager.fetch(queuedPacks);
        } else {
            // Code 4 picks the task for this screen. It runs on its own thread, away from the UI
            // thread.
            Thread extractThread = new Thread(new TaskDispatcher(4, this));
            extractThread.start();
        }
    }

    public static void showInfoDialog(EPSE_Pad pad, final Context context,
                                      final String translatedText) {
        TextView messageField;
        PadDialogClickListener listener =
                new PadDialogClickListener(pad, 1);

        // The placeholder message makes the dialog create a visible message view. After show()
        // that view receives the real text, size and font.
        Dialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Info!")
                .setIcon(R.drawable.error_box)
                .setMessage("Hello world")
                .setNegativeButton("OK", listener)
                .show();
        messageField =
                alertDialog.findViewById(android.R.id.message);
        messageField.setText(translatedText);
        messageField.setTextSize(15);
        messageField.setTypeface(MyAudio.fontTypeface);
        // Cancelling the dialog goes to ActivityDialogCancelHandler with mode 1 and this screen's
        // handler, not to the OK listener.
        alertDialog.setOnCancelListener(new ActivityDialogCancelHandler(1, pad.handler));
        alertDialog.show();
    }

    /**
     * Records REFRESH=YES, ForceDownload=OFF and Db_Status=Done, then moves two temporary
     * preference values to their lasting keys.
     */
    public final void resetPreferences() {
        PreferenceStore store = new PreferenceStore(this);
        AccessControl accessControl = MyAudio.accessControl;
        accessControl.logEvent(this, "REFRESH", "YES");
        accessControl.logEvent(this, "ForceDownload", "OFF");
        accessControl.logEvent(this, "Db_Status", "Done");

        // temp_pass is read here, before any write or removal below.
        String databasePassword = store.getString("temp_pass");
        PreferenceStore store1 = new PreferenceStore(this);
        // prefKey first holds a key name. For example, if key_5 holds "k" and temp_pass holds "p",
        // the entry "k" then maps to "p".
        String prefKey = store1.getString("key_5");
        store1.putString(prefKey, databasePassword);
        // The same variable is reused to carry the value of temp_pass_1, which is copied to
        // value_one.
        prefKey = store1.getString("temp_pass_1");
        store1.putString("value_one", prefKey);
        // The temporary entries are removed only after their values have been copied.
        store1.remove("temp_pass_1");
        store.remove("temp_pass");
    }

    @Override
    public void onBackPressed() {
        String descriptionText;

        // While false, back takes the default path at once.
        if (exitDialogShown) {
            PadDialogClickListener listener =
                    new PadDialogClickListener(this, 0);

            Dialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("Info!")
                    .setIcon(R.drawable.error_box)
                    .setMessage("Hello world")
                    .setPositiveButton("Yes", listener)
                    .setNegativeButton("No", listener)
                    .show();
            TextView messageField =
                    alertDialog.findViewById(android.R.id.message);
            // The resource name is MyAudio.fontPrefix plus cancel_down_1. A missing name gives id
            // 0, and getString then throws Resources.NotFoundException.
            descriptionText = MyAudio.fontPrefix + "cancel_down_1";
            int descResourceId = getResources().getIdentifier(descriptionText,
                    "string", getPackageName());
            String cancelText = getResources().getString(descResourceId);
            messageField.setText(cancelText);
            messageField.setTextSize(15);
            messageField.setTypeface(MyAudio.fontTypeface);
            alertDialog.show();
        } else {
            super.onBackPressed();
            packManager.unregisterListener(dataListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // However the screen ends, the pack store no longer reports to it.
        if (packManager != null) {
            packManager.unregisterListener(dataListener);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to come before setContentView. If anything in the try throws, the
        // catch hides only the support action bar.
        try {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            Objects.requireNonNull(getActionBar()).hide();
            Objects.requireNonNull(getSupportActionBar()).hide();
        } catch (Exception e) {
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        setContentView(R.layout.cuatguide);
        handler = new MessageHandler(this, Looper.getMainLooper(), 1);

        String currentCount = AccessControl.getValue(this, "FailedCount");
        // An empty value means no failures are recorded.
        if (!TextUtils.equals(currentCount, "")) {
            // After 3 failures this screen hands off to S_SetupDbs. The return skips all setup
            // below, so packManager stays null.
            if (Integer.parseInt(currentCount) >= 3) {
                Intent intent = new Intent(getBaseContext(), S_SetupDbs.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        // packManager must be set before loadExtraFiles uses it.
        packManager = AssetPackManagerFactory.getInstance(this);
        progressBar = findViewById(R.id.progress_bar);
        messageView = findViewById(R.id.message);
        subMessageView = findViewById(R.id.sub_message);

        // The wait text is looked up by name: the prefix plus wait_moment.
        String readyText = MyAudio.fontPrefix + "wait_moment";
        messageView.setText(getResources().getString(
                getResources().getIdentifier(readyText, "string", getPackageName())));
        messageView.setTextColor(Color.BLACK);

        backButton = findViewById(R.id.hidebackbutton);
        backButton.setVisibility(View.GONE);
        loadExtraFiles();

        // Set after loadExtraFiles, so back asks for confirmation from this point on.
        exitDialogShown = true;
        progressBar.setVisibility(View.VISIBLE);

        subMessageView.setText("Please, wait for a moment!");
    }

    // Leaves the screen through the default back handling, skipping the confirmation dialog
    private void closeWithoutPrompt() {
        // Calling the superclass skips this class's override, which would otherwise show the
        // confirmation again while exitDialogShown is true.
        super.onBackPressed();
    }
}
