/*
 * Builds an information screen whose texts come from English or Urdu string resources, chosen by
 * MyAudio.languageName, and shows the app's version name, social and share buttons, and agreement
 * links. onCreate loads all the strings, finds and styles the views, attaches the click listeners,
 * and fills the body through refreshBody, whose output depends on AccessControl.isAdFree.
 * onRestart calls refreshBody again, so a change to ad-free status shows when the user returns to
 * the screen. All labels use MyAudio.fontTypeface.
 */
package com.welvodor.the_evidence_act;

import app.analytics.AccessControl;

import app.core.EngNavClickListener;
import app.core.InfoFormClickListener;
import app.core.ShareChooserClickListener;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

public class EngInformationForm extends AppCompatActivity {
    //variables
    public TextView titleView, versionView, subtitleView, detailView, bodyView, footerView;
    /**
     * Shown only when the registration value reads "Done". refreshBody swaps its image when
     * ad-free.
     */
    public ImageButton infoButton;
    /**
     * Hidden by refreshBody when the user is ad-free.
     */
    public LinearLayout adContainer;
    /**
     * Filled in onCreate before refreshBody reads bodyText, adFreeBodyText and footerText. Calling
     * refreshBody earlier would pass null to Html.fromHtml.
     */
    public String titleText, subtitleText, versionName,
            detailText, bodyText, adFreeBodyText, footerTitleText, footerText;

    public Typeface typeface = null;

    /**
     * Ad-free shows adFreeBodyText and footerText, hides the ad container and swaps the icon.
     * Otherwise bodyText is shown. Nothing here undoes the ad-free changes.
     */
    public final void refreshBody() {
        if (AccessControl.isAdFree(this)) {
            adContainer.setVisibility(View.GONE);
            bodyView.setText(Html.fromHtml(adFreeBodyText, Html.FROM_HTML_MODE_LEGACY));
            footerView.setText(footerText);
            infoButton.setImageResource(R.drawable.lynkeos_welvodor);
        } else
            bodyView.setText(Html.fromHtml(bodyText, Html.FROM_HTML_MODE_LEGACY));
        // Padding, visibility and size are applied on every call, in both branches.
        bodyView.setPadding(0, 30, 0, 50);
        bodyView.setVisibility(View.VISIBLE);
        bodyView.setTextSize(17);
    }

    @Override
    public final void onCreate(Bundle savedInstaneState) {
        super.onCreate(savedInstaneState);
        setContentView(R.layout.info_form2);

        //get application version name of current application
        Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String version;
        try {
            // Reads this app's own package info. If the lookup fails, the version reads "not
            // available" and the screen shows "v not available".
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "not available";
        }
        versionName = version;

        //show text depending on the selected language
        if (MyAudio.languageName.equals("English")) {
            // Used only when languageName equals exactly "English", case-sensitively. Every other
            // value gets the Urdu set, where bodyText holds the dummy Urdu text.
            titleText = getResources().getString(R.string.form_title_english);
            subtitleText = getResources().getString(R.string.form_subtitle_english);
            detailText = getResources().getString(R.string.form_detail_english);
            footerTitleText = getResources().getString(R.string.form_footerTitle_english);
            footerText = getResources().getString(R.string.form_footer_english);
            bodyText = getResources().getString(R.string.form_about_app_of_english);
            adFreeBodyText = getResources().getString(R.string.form_about_app_of_english2);
        } else {
            // Urdu strings used for every language value other than exactly "English".
            titleText = getResources().getString(R.string.form_title_urdu);
            subtitleText = getResources().getString(R.string.form_subtitle_urdu);
            detailText = getResources().getString(R.string.form_detail_urdu);
            footerTitleText = getResources().getString(R.string.form_footerTitle_urdu);
            footerText = getResources().getString(R.string.form_footer_urdu);
            bodyText = getResources().getString(R.string.dummy_form_about_app_of_urdu);
            adFreeBodyText = getResources().getString(R.string.form_about_app_of_urdu);
        }
        infoButton = findViewById(R.id.workheart);

        // Each EngNavClickListener gets this screen and its own code: 0 here, then 1, 2 and 3 for
        // the settings, action-bar image and social buttons.
        infoButton.setOnClickListener(new EngNavClickListener(this, 0));
        String regKey = getPackageName() + "_reg";
        // Any other stored value leaves the button with the visibility set in the layout.
        if (AccessControl.getValue(this, regKey).equals("Done"))
            infoButton.setVisibility(View.VISIBLE);
        footerView = findViewById(R.id.form_footerTitle);
        adContainer = findViewById(R.id.adContainer);

        ImageButton settingButton = findViewById(R.id.setting);
        settingButton.setOnClickListener(new EngNavClickListener(this, 1));

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent. It is attached only as the custom action-bar view, and is
        // also handed to the share listener below.
        View layout = inflater.inflate(R.layout.actionbatlayout, null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(0);

        TextView headingText = layout.findViewById(R.id.actionbar_center_text);
        headingText.setText("Info!");
        headingText.setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(layout, layoutParams);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView rightImage = layout.findViewById(R.id.actionbar_right_image);
        rightImage.setOnClickListener(new EngNavClickListener(this, 2));

        // INVISIBLE keeps the button's space, so the centred heading does not shift.
        ImageButton hideButton = layout.findViewById(R.id.actionbar_left_Button);
        hideButton.setVisibility(View.INVISIBLE);

        //implement all label text to labels
        typeface = MyAudio.fontTypeface;

        titleView = findViewById(R.id.form_title);
        versionView = findViewById(R.id.form_version);
        subtitleView = findViewById(R.id.form_subTitle);
        detailView = findViewById(R.id.form_detail);

        // Only the version text is italic. It uses the same typeface as the other labels.
        versionView.setTypeface(typeface, Typeface.ITALIC);
        subtitleView.setTypeface(typeface);
        detailView.setTypeface(typeface);
        titleView.setText(titleText);
        subtitleView.setText(subtitleText);
        detailView.setText(detailText);
        // bodyView must be found before refreshBody, which writes to it.
        bodyView = findViewById(R.id.form_about_app_of);
        refreshBody();
        versionView.setText("v " + versionName);
        // This overwrites the footerText that refreshBody may just have set. The later refreshBody
        // call puts it back for ad-free users.
        footerView.setText(footerTitleText);
        footerView.setTypeface(typeface);
        footerView.setPadding(0, 0, 0, 30);

        ImageButton socialButton = findViewById(R.id.social);
        socialButton.setOnClickListener(new EngNavClickListener(this, 3));

        ImageButton facebookButton = findViewById(R.id.followfacebook);
        ImageButton instagramButton = findViewById(R.id.followinsta);
        ImageButton youtubeButton = findViewById(R.id.followyoutube);

        ImageView facebookLogo = findViewById(R.id.facebook);
        ImageView instagramLogo = findViewById(R.id.instalogo);
        ImageView youtubeLogo = findViewById(R.id.noalign);
        ImageView facebookLabel = findViewById(R.id.fblabel);
        ImageView instagramLabel = findViewById(R.id.instagramlabel);
        ImageView youtubeLabel = findViewById(R.id.youtubelabel);
        ImageView twitterLabel = findViewById(R.id.twitterlabel);

        ImageButton shareButton = findViewById(R.id.share_to_social);

        LinearLayout socialLayout = findViewById(R.id.ratingdetail);
        LinearLayout ratingLayout = findViewById(R.id.ratingdetail2);
        // A height of 0 collapses the rating row while keeping it in the view hierarchy.
        ratingLayout.getLayoutParams().height = 0; // hide rating layout

        subtitleView = findViewById(R.id.form_subTitle);
        detailView = findViewById(R.id.form_detail);
        TextView legalView = findViewById(R.id.workonexclusive);
        TextView agreementView = findViewById(R.id.eula_and_pp);
        ImageButton longpressButton = findViewById(R.id.helperhegt);

        // This second call settles the footer. For ad-free users it ends as footerText, and for
        // others it stays footerTitleText.
        refreshBody();

        // The share listener receives the action-bar layout inflated above.
        shareButton.setOnClickListener(new ShareChooserClickListener(this, layout));

        ImageButton eulaButton = findViewById(R.id.eulalink);
        // The two link buttons share one listener class, told apart by codes 0 and 1.
        eulaButton.setOnClickListener(new InfoFormClickListener(this, 0));
        ImageButton privacyButton = findViewById(R.id.pplink);
        privacyButton.setOnClickListener(new InfoFormClickListener(this, 1));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Coming back to the screen re-applies the body, so a switch to ad-free takes effect. A
        // switch back is not reflected, because refreshBody never restores the hidden views.
        refreshBody();
    }

}
