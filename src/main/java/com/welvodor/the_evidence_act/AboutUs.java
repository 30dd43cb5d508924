/*
 * Shows the about screen, with a custom action-bar title, a menu that omits the entry pointing
 * back here, and a button that opens a three-option chooser dialog. onCreate wires the views. The
 * system calls onCreateOptionsMenu and onOptionsItemSelected for the menu. onClick builds the
 * dialog each time it runs, passing one array to OptionsAdapter and the other to
 * DialogActionListener.
 */
package com.welvodor.the_evidence_act;

import app.core.DialogActionListener;
import app.core.OptionsAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import app.core.ViewClickListener;

public class AboutUs extends AppCompatActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about_us);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the layout is attached only when it becomes the action
        // bar's custom view below.
        View layout = layoutInflater.inflate(R.layout.actionbatlayout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(0);

        TextView headingText = layout.findViewById(R.id.actionbar_center_text);
        headingText.setText("About us");
        headingText.setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(layout, layoutParams);
        // Custom display must be switched on and the default title switched off, or the default
        // title would show instead of, or beside, the custom layout.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView rightImage = layout.findViewById(R.id.actionbar_right_image);
        // The right-hand image gets a ViewClickListener built with index 0 and this activity.
        rightImage.setOnClickListener(new ViewClickListener(0, this));

        ImageButton hideButton = layout.findViewById(R.id.actionbar_left_Button);
        // INVISIBLE rather than GONE keeps the button's space, so the centre text keeps its
        // position.
        hideButton.setVisibility(View.INVISIBLE);

        ImageButton playButton = findViewById(R.id.auio);
        // Taps on this button reach this activity's onClick, which opens the chooser dialog.
        playButton.setOnClickListener(this);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home, menu);
        MenuItem itemToBeHide = menu.findItem(R.id.aboutus);
        // The about entry is hidden because this screen is already the about screen.
        itemToBeHide.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.aboutus) {
            Intent intent = new Intent();
            intent.setClass(this, AboutUs.class);
            startActivity(intent);
            return true;
        }
        // Any other item without a submenu only shows its title in a short toast and counts as
        // handled. Items that have a submenu return false, so the system opens the submenu.
        if (!menuItem.hasSubMenu()) {
            Toast.makeText(this, menuItem.getTitle(), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Both arrays hold three entries at matching positions. The adapter receives val and the
        // click listener receives items, so a change to one array needs the same change to the
        // other.
        final CharSequence[] items = {"Play", "Email", "Website"};
        final String[] val = {"1", "3", "4"};

        OptionsAdapter options = new OptionsAdapter(view.getContext(), val, 0);
        AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
        dialog.setAdapter(options, new DialogActionListener(this, 0, items));
        dialog.create().show();
    }

}
