package com.welvodor.the_evidence_act;

import app.core.DispatchClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells that the licence of this phone has expired (pref PhoneExpire "ON"). Its button
 * (DispatchClickListener 4) goes on to the menu, or only closes when opened by the login
 * (extra "mode" = "Login").
 */
public class PhoneExpireScreen extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_expire);
        findViewById(R.id.expire_button).setOnClickListener(new DispatchClickListener(4, this));
    }
}
