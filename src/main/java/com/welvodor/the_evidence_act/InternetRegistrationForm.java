/*
 * Takes a registration code and, when the device is online, sends it by MultiTask 9 on a new
 * thread while the submit button is disabled. When offline, it posts message 2 to the main-looper
 * MessageHandler of kind 20 instead. The agreement box, the show and hide links of the offline
 * section, and the close button each get a listener object keyed by a small int. The enter-code
 * button opens EnterRegCode. concatBytes passes its work to EngUpgradeActivity, and randomLetter
 * draws from a Random shared by all instances.
 */
package com.welvodor.the_evidence_act;

import app.analytics.AccessControl;

import app.core.DispatchClickListener;
import app.core.FormToggleClickListener;
import app.core.MessageHandler;
import app.core.PreferenceStore;

import app.tasks.MultiTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Internet registration of this device (opened from Setting's hidden code dialog). The code the
 * user types goes to the licence server by MultiTask 9; MessageHandler kind 20 shows the reply.
 * The offline section leads to EnterRegCode.
 */
public class InternetRegistrationForm extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so every form instance and every randomLetter call draws from one generator.
     */
    public static final Random random = new Random();
    public PreferenceStore prefs;
    public MessageHandler handler;
    public EditText codeEdit;
    public Button submitButton;
    public CheckBox agreeCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internet_registration);
        setTitle("Registration");
        prefs = new PreferenceStore(InternetRegistrationForm.this);
        // Bound to the main looper, so messages posted from the worker thread are handled on the
        // UI thread, where views may be touched.
        handler = new MessageHandler(InternetRegistrationForm.this, Looper.getMainLooper(), 20);

        codeEdit = findViewById(R.id.registration_code);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        // Submit stays disabled until the agreement box is checked.
        agreeCheckBox = findViewById(R.id.agree_check);
        agreeCheckBox.setOnClickListener(new DispatchClickListener(1, InternetRegistrationForm.this));

        findViewById(R.id.offline_link).setOnClickListener(new FormToggleClickListener(InternetRegistrationForm.this, 2));
        findViewById(R.id.offline_hide_link).setOnClickListener(new FormToggleClickListener(InternetRegistrationForm.this, 1));
        findViewById(R.id.enter_code_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(new FormToggleClickListener(InternetRegistrationForm.this, 0));
    }

    @Override
    public void onClick(View view) {
        // The submit and enter-code buttons share this listener. The enter-code check comes before
        // the connectivity test, so the offline path to EnterRegCode works without a network.
        if (view.getId() == R.id.enter_code_btn) {
            startActivity(new Intent(getBaseContext(), EnterRegCode.class));
            return;
        }
        if (AccessControl.isConnected(getApplicationContext())) {
            // Disabled before the thread starts, so a second tap cannot launch another request
            // with the same code while the first is pending.
            submitButton.setEnabled(false);
            // MultiTask 9 waits for the reply on its own thread.
            new Thread(new MultiTask(InternetRegistrationForm.this, 9, codeEdit.getText().toString())).start();
        } else {
            // Offline, no thread is started and the form reports through the same handler that the
            // reply path uses, as message 2 with an empty payload.
            handler.sendMessage(handler.obtainMessage(2, ""));
        }
    }

    public final byte[] concatBytes(byte[][] parts) {
        return EngUpgradeActivity.concatBytes(parts);
    }

    public final char randomLetter() {
        // nextInt(26) yields 0 to 25, and adding 97 maps that onto lowercase ASCII: 0 gives 'a',
        // 25 gives 'z'.
        return (char) (random.nextInt(26) + 97);
    }
}
