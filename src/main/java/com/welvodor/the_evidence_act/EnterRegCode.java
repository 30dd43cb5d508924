package com.welvodor.the_evidence_act;

import app.core.ActionDialogListener;
import app.core.RegCodeClickListener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Offline registration code (opened from InternetRegistrationForm's offline section). The code in
 * the reg_code_edit field is checked by RegCodeClickListener 1; 0 closes the screen.
 */
public class EnterRegCode extends AppCompatActivity implements View.OnClickListener {

    // The code last submitted (RegCodeClickListener), re-encoded for the online check.
    public static String messageKey;
    public static Typeface typeface;
    // Shown by RegCodeCheckTask while the online check runs.
    public ProgressDialog submitDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_reg_code);
        setTitle("Registration Code");
        typeface = MyAudio.fontTypeface;
        findViewById(R.id.reg_code_submit).setOnClickListener(new RegCodeClickListener(EnterRegCode.this, 1));
        findViewById(R.id.reg_code_close).setOnClickListener(new RegCodeClickListener(EnterRegCode.this, 0));
        findViewById(R.id.reg_code_remove).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Yes asks the system to uninstall this app; the system screen asks again.
        new AlertDialog.Builder(EnterRegCode.this)
                .setTitle("Info!")
                .setMessage("Remove this app?")
                .setPositiveButton("Yes", new ActionDialogListener(1, EnterRegCode.this))
                .setNegativeButton("No", null)
                .show();
    }
}
