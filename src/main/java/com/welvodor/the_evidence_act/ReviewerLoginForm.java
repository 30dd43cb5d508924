/*
 * Reviewer screen with two network actions sharing one click handler. The login button starts
 * TaskDispatcher 8, and the code button starts MultiTask 11 with the typed code, each on a new
 * thread. Before either starts, connectivity is checked, both buttons are hidden and the progress
 * bar is shown, so neither button can be tapped again unless something later restores it. The
 * handler is bound to the main looper so work on other threads reaches the views safely. The back
 * image of the custom action bar goes to ViewClickListener 7.
 */
package com.welvodor.the_evidence_act;

import app.analytics.AccessControl;

import app.core.MessageHandler;
import app.core.PreferenceStore;
import app.core.ViewClickListener;

import app.tasks.TaskDispatcher;
import app.tasks.MultiTask;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Reviewer login (opened from Setting's feedback button): a login by TaskDispatcher 8 (GetReviewer)
 * and a registration code by MultiTask 11 (GetRegistration). Both replies come back through
 * ReviewerLoginCallback to MessageHandler kind 21.
 */
public class ReviewerLoginForm extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static and shared by all instances of the form.
     */
    public static final Random random = new Random();
    public EditText usernameEdit;
    public EditText passwordEdit;
    public EditText codeEdit;
    public Button loginButton;
    public Button codeButton;
    public ProgressBar progressBar;
    public TextView statusText;
    public PreferenceStore preferenceStore;
    public MessageHandler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reviewer_login);
        preferenceStore = new PreferenceStore(ReviewerLoginForm.this);
        handler = new MessageHandler(ReviewerLoginForm.this, Looper.getMainLooper(), 21);

        // The bar view is inflated with no parent, so it is attached only through setCustomView.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.vtop_cs_layout, null);
        TextView titleView = customView.findViewById(R.id.action_title_tv);
        titleView.setText("Reviewer Login");
        titleView.setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(customView, new ActionBar.LayoutParams(0));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView backImage = customView.findViewById(R.id.action_back_iv);
        backImage.setOnClickListener(new ViewClickListener(7, ReviewerLoginForm.this));
        ImageButton optionsButton = customView.findViewById(R.id.action_options_ib);
        optionsButton.setVisibility(View.INVISIBLE);

        usernameEdit = findViewById(R.id.reviewer_user);
        passwordEdit = findViewById(R.id.reviewer_password);
        codeEdit = findViewById(R.id.reviewer_code);
        loginButton = findViewById(R.id.reviewer_login_btn);
        loginButton.setOnClickListener(this);
        codeButton = findViewById(R.id.reviewer_code_btn);
        codeButton.setOnClickListener(this);
        progressBar = findViewById(R.id.reviewer_pb);
        statusText = findViewById(R.id.reviewer_status);
    }

    @Override
    public void onClick(View view) {
        // When offline, it returns before hiding anything, so both buttons stay visible and the
        // user can retry.
        if (!AccessControl.isConnected(getApplicationContext())) {
            statusText.setText("No Internet Connection!");
            return;
        }
        loginButton.setVisibility(View.GONE);
        codeButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("");
        // Any view other than the login button is treated as the code button; only these two
        // register this listener.
        if (view.getId() == R.id.reviewer_login_btn) {
            new Thread(new TaskDispatcher(8, ReviewerLoginForm.this)).start();
        } else {
            // The code text is read on the UI thread before the worker starts, so the task
            // receives a fixed string.
            new Thread(new MultiTask(ReviewerLoginForm.this, 11, codeEdit.getText().toString())).start();
        }
    }

    public final byte[] concatBytes(byte[][] parts) {
        return EngUpgradeActivity.concatBytes(parts);
    }

    /**
     * Joins exactly three arrays, in the order first, second, third, through concatBytes.
     */
    public final byte[] concatBytes2(byte[] first, byte[] second, byte[] third) {
        return concatBytes(new byte[][]{first, second, third});
    }
}
