/*
 * Activity that shows one unit of the act. It reads a title, a table name and a reference number
 * from the launching intent. It sets a custom action bar that shows the title, with a back button
 * and a hidden options button. Then it places a LawUnitFragment in the container, passing those
 * three values as arguments.
 */
package com.welvodor.the_evidence_act;

import app.core.LawUnitFragment;
import app.core.ViewClickListener;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

public class Unit_1 extends AppCompatActivity {

    public Typeface typeface = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_1_layout);

        // The font is read once, from the static MyAudio.fontTypeface, when the screen is created.
        typeface = MyAudio.fontTypeface;
        String title = getIntent().getStringExtra("LawTitle");
        String tableName = getIntent().getStringExtra("TableName");

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustom = inflater.inflate(R.layout.vtop_cs_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(0);
        TextView mTitleTV = mCustom.findViewById(R.id.action_title_tv);
        mTitleTV.setText(title);
        mTitleTV.setTextColor(Color.BLACK);
        mTitleTV.setTypeface(typeface);
        mTitleTV.setTextSize(14);
        getSupportActionBar().setCustomView(mCustom, layoutParams);//assign the view to the actionbar
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView backImage = mCustom.findViewById(R.id.action_back_iv);
        // Back taps go to ViewClickListener with code 10 and this activity.
        backImage.setOnClickListener(new ViewClickListener(10,Unit_1.this));
        ImageButton imageButtonOptions = mCustom.findViewById(R.id.action_options_ib);
        // INVISIBLE keeps the button's space in the bar, so the title stays where it is.
        imageButtonOptions.setVisibility(View.INVISIBLE);

        // This is the framework FragmentManager, not the support one, so the fragment must be an
        // android.app.Fragment.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new LawUnitFragment();

        Bundle bundle = new Bundle();
        // refNo is copied straight from the intent and is null if the caller did not set it.
        bundle.putString("refNo", getIntent().getStringExtra("refNo"));
        bundle.putString("TableName", tableName);
        bundle.putString("unit_myan_desc", title);
        fragment.setArguments(bundle);

        // replace removes any fragment already in the container, so recreating the activity does
        // not stack copies.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
}
