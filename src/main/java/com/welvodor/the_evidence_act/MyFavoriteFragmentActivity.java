/*
 * Hosts a single MainFragment in favorite_container and copies four intent extras into the
 * fragment's argument bundle unchanged. The custom action bar title joins a localized label with
 * the section_title extra.
 */
package com.welvodor.the_evidence_act;

import app.core.DispatchClickListener;
import app.core.MainFragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * One saved section, opened from MyFavorite (MenuItemClickListener 2): a single MainFragment page
 * built from the extras code_id, serial_no, search_words and mode, as the reader builds its pages.
 */
public class MyFavoriteFragmentActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_favorite_fragment);

        Intent intent = getIntent();

        // custom action bar: section title, back image; the option button is hidden
        View v = LayoutInflater.from(this).inflate(R.layout.layout_custom_actionbar, null);
        TextView tv = v.findViewById(R.id.mainTitle);
        int resId = getResources().getIdentifier(MyAudio.fontPrefix + "code_name", "string", getPackageName());
        // The title is the label, a space and the section title. A missing section_title extra
        // prints as "null", because string concatenation renders null that way.
        tv.setText(getResources().getString(resId) + " " + intent.getStringExtra("section_title"));
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(MyAudio.fontTypeface);
        // Uses the stored font size from settings, unlike the fixed 14 used in the menu screens'
        // bars.
        tv.setTextSize((float) MyAudio.fontSize);
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(0));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        v.findViewById(R.id.backImg).setOnClickListener(new DispatchClickListener(3, this));
        v.findViewById(R.id.optionButton).setVisibility(View.INVISIBLE);

        Bundle args = new Bundle();
        args.putString("search_words", intent.getStringExtra("search_words"));
        args.putString("code_id", intent.getStringExtra("code_id"));
        args.putString("mode", intent.getStringExtra("mode"));
        args.putString("serial_no", intent.getStringExtra("serial_no"));
        MainFragment fragment = new MainFragment();
        // Arguments must be set before the transaction commits, so the fragment can read them when
        // it is created.
        fragment.setArguments(args);
        // replace removes any fragment already in the container, such as one restored after a
        // configuration change, so only one page shows.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.favorite_container, fragment)
                .commit();
    }
}
