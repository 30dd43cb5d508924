/*
 * Login screen that fills the username and password from a PreferenceStore and sends its taps to
 * two places. The login button is handled by this activity's onClick; the clear, skip, register
 * and forgot views go to UserLoginClickListener with codes 0 to 3. onClick checks the input, then
 * reads the ForceDownload preference and either opens EPSE_Pad or calls attemptLogin. attemptLogin
 * starts TaskDispatcher code 11 on a new thread only when AccessControl reports a connection.
 * onRestart closes the screen when the REFRESH preference says so.
 */
package com.welvodor.the_evidence_act;

import app.tasks.TaskDispatcher;

import app.analytics.AccessControl;

import app.core.PreferenceStore;
import app.core.UserLoginClickListener;
import app.core.MessageHandler;
import app.core.ViewClickListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import androidx.appcompat.app.ActionBar;

public class UserLoginForm extends AppCompatActivity implements View.OnClickListener {

    // UI references.
    public EditText usernameField;
    public EditText passwordField;
    public EditText extraField;
    public ProgressBar loadingBar;
    public Button loginButton   = null;
    public Button clearButton   = null;
    public TextView registerLink;
    public TextView forgotLink;
    public TextView statusText;
    public PreferenceStore storage;
    /**
     * Bound to the main looper with code 8.
     */
    public MessageHandler handler;
    public TextView usernameLabel;
    public TextView passwordLabel;
    public LinearLayout offlineLayout;
    public LinearLayout onlineLayout;
    public TextView skipLink;
    public boolean isActive = true;
    public static final Random random = new Random();

    // Activity Life Cycle
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_layout);
        storage = new PreferenceStore(UserLoginForm.this);
        LayoutInflater inflater     = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View  myCustomView          = inflater.inflate(R.layout.vtop_cs_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(0);
        TextView mTitleTV           = myCustomView.findViewById(R.id.action_title_tv);
        mTitleTV.setText("User Login");
        mTitleTV.setTextColor(Color.BLACK);

        getSupportActionBar().setCustomView(myCustomView, layoutParams);//assign the view to the actionbar
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView backImage = myCustomView.findViewById(R.id.action_back_iv);
        backImage.setOnClickListener(new ViewClickListener(11,UserLoginForm.this));
        ImageButton imageButtonOptions = myCustomView.findViewById(R.id.action_options_ib);
        imageButtonOptions.setVisibility(View.INVISIBLE);

        loadingBar = (ProgressBar) findViewById(R.id.login_screen_pb);
        statusText = (TextView) findViewById(R.id.sync_message);
        usernameLabel = (TextView) findViewById(R.id.set_name_tv);
        passwordLabel = (TextView) findViewById(R.id.set_password_tv);
        usernameField = (EditText) findViewById(R.id.user_name);
        passwordField = (EditText) findViewById(R.id.password);
        registerLink = (TextView) findViewById(R.id.registered_link);
        forgotLink = (TextView) findViewById(R.id.forgot_link);

        // A saved user_name or user_password fills its field; a null value leaves the field as the
        // layout has it.
        if(storage.getString("user_name")!=null){
            usernameField.setText(storage.getString("user_name"));
        }
        if(storage.getString("user_password")!=null){
            passwordField.setText(storage.getString("user_password"));
        }

        loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(this);
        extraField = (EditText) findViewById(R.id.extra_field);
        clearButton = (Button) findViewById(R.id.clear_btn);
        clearButton.setText("");
        clearButton.setOnClickListener(new UserLoginClickListener(UserLoginForm.this, 0));
        offlineLayout = (LinearLayout) findViewById(R.id.offlineLayout);
        onlineLayout = (LinearLayout) findViewById(R.id.onlineLayout);
        skipLink = (TextView) findViewById(R.id.skip_link);
        skipLink.setOnClickListener(new UserLoginClickListener(UserLoginForm.this, 1));

        // Applies only when IsLogin is missing or false and AccessControl reports the device as
        // registered. Login is then hidden and both fields are locked. Their text is set to black
        // so it stays readable while disabled, and the register (code 2) and forgot (code 3) links
        // are shown.
        if(!getIntent().getBooleanExtra("IsLogin", false)){
            if(AccessControl.isRegistered(getApplicationContext())) {
                skipLink.setVisibility(View.GONE);
                loginButton.setVisibility(View.INVISIBLE);
                usernameField.setEnabled(false);
                usernameField.setTextColor(Color.BLACK);
                passwordField.setEnabled(false);
                passwordField.setTextColor(Color.BLACK);
                registerLink.setVisibility(View.VISIBLE);
                registerLink.setOnClickListener(new UserLoginClickListener(UserLoginForm.this, 2));
                forgotLink.setVisibility(View.VISIBLE);
                forgotLink.setOnClickListener(new UserLoginClickListener(UserLoginForm.this, 3));
            }
        }
        // Created before the AutoLogin branch below, so it exists before any background task is
        // started.
        handler = new MessageHandler(UserLoginForm.this, Looper.getMainLooper(), 8);

        // With AutoLogin true, login starts without the checks in onClick, and the skip link is
        // hidden.
        if(getIntent().getBooleanExtra("AutoLogin", false)){
            skipLink.setVisibility(View.GONE);
            attemptLogin();
        }
    }

    /**
     * Hides the keyboard, then either starts the login task or shows a no-connection message. It
     * can be reached from onClick after validation, or directly from onCreate on auto-login.
     */
    public final void attemptLogin(){
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hide the soft keyboard
        if (inputMethodManager != null) {
            try {
                // getCurrentFocus() returns null when no view has focus; the catch absorbs the
                // resulting exception, so hiding the keyboard is best effort.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignore) {
            }
        }
        if(AccessControl.isConnected(getApplicationContext())) {
            // The button is removed and the progress bar shown, so the login cannot be tapped
            // again while the task runs.
            loginButton.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            statusText.setText("");
            // The task gets this activity and runs on a plain Thread, not the UI thread.
            new Thread(new TaskDispatcher(11, UserLoginForm.this)).start();
        } else {
            statusText.setText("No Internet Connection!");
        }
    }

    @Override
    public void onClick(View view) {
        String userName = usernameField.getText().toString();
        String userPassword = passwordField.getText().toString();

        if (userName.equals("")) {
            Toast.makeText(this, "Enter Username!", Toast.LENGTH_SHORT).show();
            usernameLabel.requestFocus();
        } else if (userPassword.equals("")) {
            Toast.makeText(this, "Enter Password!", Toast.LENGTH_SHORT).show();
            passwordLabel.requestFocus();
        }else if (!userName.contains("@")) {
            Toast.makeText(this, "Wrong Username!", Toast.LENGTH_SHORT).show();
            usernameLabel.requestFocus();
        }else if (!userName.contains(".")) {
            Toast.makeText(this, "Wrong Username!", Toast.LENGTH_SHORT).show();
            usernameLabel.requestFocus();
        }else {

            // The key is read from the MenuMainActivity preferences file, with "" as the default.
            String ForceDownload = getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE).getString("ForceDownload", "");
            if (TextUtils.equals(ForceDownload, "") || TextUtils.equals(ForceDownload, null)){
                ForceDownload = "";
            }
            if (TextUtils.equals("ForceDownload", "") && (TextUtils.equals(ForceDownload, "") || TextUtils.equals(ForceDownload, null))){
                ForceDownload = "1";
            }
            // A missing or empty ForceDownload value opens EPSE_Pad; any other stored value goes
            // on to attemptLogin.
            if (TextUtils.equals(ForceDownload, "")){
                startActivity(new Intent(getBaseContext(), EPSE_Pad.class));
            }else {
                attemptLogin();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        String IS_Finish = getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE).getString("REFRESH", "");
        if (TextUtils.equals(IS_Finish, "") || TextUtils.equals(IS_Finish, null)){
            IS_Finish = "";
        }
        if (TextUtils.equals("REFRESH", "") && (TextUtils.equals(IS_Finish, "") || TextUtils.equals(IS_Finish, null))){
            IS_Finish = "1";
        }

        // Only the exact value "YES" finishes the activity; a missing key or any other value keeps
        // it open.
        if (TextUtils.equals(IS_Finish, "YES")) {
            finish();
        }
    }
}
