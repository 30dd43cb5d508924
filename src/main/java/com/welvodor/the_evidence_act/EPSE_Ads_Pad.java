/*
 * Runs a setup screen that makes sure the extra_files_a asset pack is on the device. onCreate
 * first reads the stored FailedCount, and when it reaches 3 hands off to S_SetupDbs. Otherwise it
 * gets the asset pack manager, shows a wait message and calls loadExtraFiles. That method either
 * starts a TaskDispatcher thread with code 3, when the pack is already present, or registers
 * dataListener and requests the pack. During the wait, back opens a Yes/No dialog. onDialogResult,
 * on Yes, raises FailedCount, unregisters the listener and leaves. showInfoDialog shows given text
 * in an OK dialog.
 */
package com.welvodor.the_evidence_act;

import app.analytics.AccessControl;

import app.core.ActivityDialogCancelHandler;
import app.core.MessageHandler;
import app.core.AdsPadClickListener;
import app.core.PadStateListener;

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

public class EPSE_Ads_Pad extends AppCompatActivity {

    public ProgressBar progressBar;
    /**
     * Becomes true once setup reaches the waiting state. From then on, back asks for confirmation
     * instead of leaving.
     */
    public boolean exitDialogShown = false;
    public TextView messageView, subMessageView;
    public AssetPackManager packManager;
    public ImageButton backButton;
    /**
     * The same instance is registered in loadExtraFiles and unregistered on exit, so it must stay
     * this one final object.
     */
    public final PadStateListener dataListener = new PadStateListener(this, 0);
    /**
     * Passed as the mode to MessageHandler and to the cancel handler of showInfoDialog.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created in onCreate. showInfoDialog hands it to the dialog's cancel handler, so it must be
     * set before that dialog is shown.
     */
    public MessageHandler handler;

    public final void loadExtraFiles() {
        boolean isZipFileReady = false;
        // Play Core returns null here when the pack is not yet on the device, which leaves
        // isZipFileReady false.
        AssetPackLocation extraPad = packManager.getPackLocation("extra_files_a");
        ArrayList<String> queuedPacks;
        // The pack counts as ready only when the store knows it and the check on extraPad.path()
        // returns non-null.
        if (extraPad != null)
            isZipFileReady = (FileCheck.existingOrNull(extraPad.path()) != null);
        if (!isZipFileReady) {
            // The listener is registered before fetch, so status updates from this request reach
            // dataListener.
            packManager.registerListener(dataListener);
            queuedPacks = new ArrayList<>();
            queuedPacks.add("extra_files_a");
            packManager.fetch(queuedPacks);
        } else {
            // The work for a pack already present runs on a new thread rather than on the UI
            // thread.
            Thread extractThread = new Thread(new TaskDispatcher(3, this));
            extractThread.start();
        }
    }

    public static void showInfoDialog(EPSE_Ads_Pad pad, final Context context,
                                      String translatedText) {
        TextView messageField;
        AdsPadClickListener listener =
                new AdsPadClickListener(pad, 1);

        // The placeholder message makes the dialog include a visible message view. After show()
        // that view is found and given the real text, size and font.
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
        // Cancelling the dialog, for example with back, goes to ActivityDialogCancelHandler with
        // the screen's handler instead of to the OK listener.
        alertDialog.setOnCancelListener(new ActivityDialogCancelHandler(DEFAULT_FLAG, pad.handler));
        alertDialog.show();
    }

    /**
     * Only the positive button acts. A stored "" becomes "1", and "2" becomes "3", after which the
     * next onCreate skips the download. A stored value that is not an integer makes parseInt throw
     * NumberFormatException.
     */
    public static void onDialogResult(EPSE_Ads_Pad pad, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            String currentCount = AccessControl.getValue(pad, "FailedCount");
            if (TextUtils.equals(currentCount, ""))
                AccessControl.logEvent(pad, "FailedCount", "1");
            else {
                int count = Integer.parseInt(currentCount);
                AccessControl.logEvent(pad, "FailedCount", String.valueOf(++count));
            }
            pad.packManager.unregisterListener(pad.dataListener); // Unregister the pack state listener.
            pad.closeWithoutPrompt(); // close the screen without asking again
        }
    }

    @Override
    public void onBackPressed() {
        String descriptionTitle;
        // While false, back uses the default handling right away.
        if (exitDialogShown) {
            AdsPadClickListener listener =
                    new AdsPadClickListener(this, 0);

            Dialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("Info!")
                    .setIcon(R.drawable.error_box)
                    .setMessage("Hello world")
                    .setPositiveButton("Yes", listener)
                    .setNegativeButton("No", listener)
                    .show();
            TextView messageField =
                    alertDialog.findViewById(android.R.id.message);
            // The message resource name is MyAudio.fontPrefix followed by cancel_down_1. If no
            // such string exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            descriptionTitle = MyAudio.fontPrefix + "cancel_down_1";
            int descResourceId = getResources().getIdentifier(descriptionTitle, "string", getPackageName());
            String cancelText = getResources().getString(descResourceId);

            messageField.setText(cancelText);
            messageField.setTextSize(15);
            messageField.setTypeface(MyAudio.fontTypeface);
            alertDialog.show();
        } else {
            super.onBackPressed();
            packManager.unregisterListener(dataListener); // Unregister the pack state listener.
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

        // requestFeature must come before setContentView. If it or either hide call throws, for
        // example on a null bar, the catch hides only the support action bar.
        try {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            Objects.requireNonNull(getActionBar()).hide();
            Objects.requireNonNull(getSupportActionBar()).hide();
        } catch (Exception e) {
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        setContentView(R.layout.cuatguide);
        // Bound to the main looper, so the messages it handles run on the UI thread.
        handler = new MessageHandler(this, Looper.getMainLooper(), DEFAULT_FLAG);

        // With 3 or more recorded failures, the download is skipped and S_SetupDbs opens. The
        // return leaves packManager and the views unset.
        String currentCount = AccessControl.getValue(this, "FailedCount");
        // An empty value means no failure has been recorded, so setup goes ahead.
        if (!TextUtils.equals(currentCount, "")) {
            if (Integer.parseInt(currentCount) >= 3) {
                Intent intent = new Intent(getBaseContext(), S_SetupDbs.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        // packManager must be assigned before loadExtraFiles, which casts and uses it.
        packManager = AssetPackManagerFactory.getInstance(this);
        progressBar = findViewById(R.id.progress_bar);
        messageView = findViewById(R.id.message);
        subMessageView = findViewById(R.id.sub_message);

        // The wait text is the string resource named by the prefix plus wait_moment, looked up by
        // name at run time.
        String readyText = MyAudio.fontPrefix + "wait_moment";
        messageView.setText(getResources().getString(
                getResources().getIdentifier(readyText, "string", getPackageName())));
        messageView.setTextColor(Color.BLACK);

        backButton = findViewById(R.id.hidebackbutton);
        backButton.setVisibility(View.GONE);

        loadExtraFiles();

        // Set after loadExtraFiles, so back asks for confirmation from here on.
        exitDialogShown = true;
        progressBar.setVisibility(View.VISIBLE);

        subMessageView.setText("Please, wait for a moment!");
    }

    // Leaves the screen through the default back handling, skipping the confirmation dialog
    private void closeWithoutPrompt() {
        // Calling the superclass skips this class's override, which would otherwise show the
        // confirmation again, because exitDialogShown stays true.
        super.onBackPressed();
    }
}
