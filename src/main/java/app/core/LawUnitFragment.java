/*
 * Builds one screen of law text from database rows. onCreateView reads the rows whose RefNo
 * matches the refNo argument, from either the directives table or the other named table, and
 * copies their columns into four parallel lists before closing the database. It then turns each
 * row into a horizontal row of views inside the Activity_LinearLayout container. A per-row style
 * string decides margins, code-column width, alignment and boldness, and the pic style shows an
 * image from app storage instead. Long clicks on rows and taps on missing images go to
 * ItemLongClickListener and ViewClickListener, which receive this fragment, so the public fields
 * they can read are filled while the rows are built.
 */
package app.core;

import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.analytics.AccessControl;
import androidx.core.app.NotificationCompat;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public final class LawUnitFragment extends Fragment {
    /**
     * Made visible at the end of onCreateView, at the same moment the progress bar is hidden.
     */
    public ScrollView remarkScrollView;
    /**
     * Hold the content and code views of the row built last; each loop pass replaces them, so
     * after onCreateView they point at the final row.
     */
    public TextView t, code_t;

    /**
     * Static, so one value is shared by every instance; each pic row sets it to its own row index,
     * so it ends at the index of the last pic row built.
     */
    public static int selectRow;
    public CharSequence[] titles;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public TextView mainSection;
    public TextView titleView;
    /**
     * layout is the container from the inflated view, bodyLin holds the title block, and
     * contentLin is replaced by a new horizontal row on each loop pass.
     */
    public LinearLayout layout, bodyLin, contentLin;
    public ProgressBar progressBar;
    public final int mode = 1;
    public final String lawFolder = "";
    /**
     * Replaced in onCreateView from the content.server system property.
     */
    public String baseUrl = "http://service.lawdocs.example/LawsOfMyanmar/";
    public String subtitles[];
    public String selectedText = "";




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment must be created with arguments holding TableName, refNo and unit_myan_desc;
        // a missing TableName makes the equals call below throw a NullPointerException.
        String tabName = getArguments().getString("TableName");
        // Four parallel lists with one entry per cursor row, in cursor order; index i in each list
        // describes the same row, so both reading branches fill all four lists together.
        final ArrayList<String> contents = new ArrayList<String>();
        final ArrayList<String> codes = new ArrayList<String>();
        final ArrayList<String> code_asNo = new ArrayList<String>();
        final ArrayList<String> style = new ArrayList<String>();
        final String title = getArguments().getString("unit_myan_desc");
        final String refNo = getArguments().getString("refNo");

        // With lawFolder empty, the result is the content.server property, or its default,
        // followed by one slash.
        baseUrl = System.getProperty("content.server", "http://service.lawdocs.example/") + lawFolder + "/";

        if (tabName.equals("tbl_MainDirectives")) {
            DirectivesDatabase dbHelper = new DirectivesDatabase(getActivity());
            SQLiteDatabase db = dbHelper.openDatabase();
            // refNo is bound as a parameter, but the table name is joined into the SQL text, so
            // TableName has to name a table that exists in the opened database.
            Cursor c = db.rawQuery("SELECT * FROM " + tabName + " Where RefNo = ?", new String[]{String.valueOf(refNo)});
            SharedPreferences zaw_code = this.getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
            // A missing Version key gives the empty default; TextUtils.equals treats two nulls as
            // equal, so the check below maps both null and empty to empty.
            String zawStatus = zaw_code.getString("Version", "");
            if (TextUtils.equals(zawStatus, "") || TextUtils.equals(zawStatus, null)) {
                zawStatus = "";
            }
            String s = "Version";
            if (TextUtils.equals(s, "TPC_A1_F0_AF_2")) {
                if (TextUtils.equals(zawStatus, "") || TextUtils.equals(zawStatus, null)) {
                    zawStatus = "1";
                }
            }

            // For the one Version value tested here, column 2 goes through
            // AccessControl.convertText to become the shown text and column 3 becomes the code.
            // Otherwise column 3 is the text and column 2 the code. In both branches codes takes
            // column 2 and style takes column 4.
            if (TextUtils.equals(zawStatus, "MyanmarZaw"))
            {
                while (c.moveToNext()) {
                    contents.add(AccessControl.convertText(c.getString(2)));
                    code_asNo.add(c.getString(3));
                    style.add(c.getString(4));
                    codes.add(c.getString(2));
                }
            } else {
                while (c.moveToNext()) {
                    contents.add(c.getString(3));
                    code_asNo.add(c.getString(2));
                    style.add(c.getString(4));
                    codes.add(c.getString(2));
                }
            }

            // Every row is copied into the lists first, so the cursor, database and helper are
            // closed before any view is built.
            c.close();
            db.close();
            dbHelper.close();

        }
        else {
            // Same reading logic as the directives branch, run against the table named by
            // TableName through AmendedDbHelper.
            AmendedDbHelper dbHelper1 = new AmendedDbHelper(getActivity());
            SQLiteDatabase db = dbHelper1.openDatabase();
            Cursor c = db.rawQuery("SELECT * FROM " + tabName + " Where RefNo = ?", new String[]{String.valueOf(refNo)});
            SharedPreferences zaw_code = this.getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
            String zawStatus = zaw_code.getString("Version", "");
            if (TextUtils.equals(zawStatus, "") || TextUtils.equals(zawStatus, null)) {
                zawStatus = "";
            }
            String s = "Version";
            if (TextUtils.equals(s, "TPC_A1_F0_AF_2")) {
                if (TextUtils.equals(zawStatus, "") || TextUtils.equals(zawStatus, null)) {
                    zawStatus = "1";
                }
            }

            if (TextUtils.equals(zawStatus, "MyanmarZaw"))
            {
                while (c.moveToNext()) {
                    contents.add(AccessControl.convertText(c.getString(2)));
                    code_asNo.add(c.getString(3));
                    style.add(c.getString(4));
                    codes.add(c.getString(2));
                }
            } else {
                while (c.moveToNext()) {
                    contents.add(c.getString(3));
                    code_asNo.add(c.getString(2));
                    style.add(c.getString(4));
                    codes.add(c.getString(2));
                }
            }


            c.close();
            db.close();
            dbHelper1.close();
        }

        // Inflated with a null parent, so layout parameters on the XML root are not applied to the
        // returned view.
        View rootView = inflater.inflate(
                R.layout.fragment_unit_layout, null);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.slow_progress_bar);
        this.remarkScrollView = (ScrollView) rootView.findViewById(R.id.remarkScrollView);
        // Heading section
        LinearLayout.LayoutParams params1 = new
                LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // params1 belongs to bodyLin only, so the title block gets a 20-pixel left margin.
        params1.leftMargin = 20;
        this.mainSection = new TextView(getActivity());
        this.mainSection.setTextSize(MyAudio.fontSize);
        this.mainSection.setPadding(0, 15, 0, 0);
        this.mainSection.setTypeface(MyAudio.fontTypeface);
        this.mainSection.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        ////////// Active LinearLayout ///////////
        layout = (LinearLayout) rootView.findViewById(R.id.Activity_LinearLayout);
        layout.setOrientation(LinearLayout.VERTICAL);
        bodyLin = new LinearLayout(getActivity());
        bodyLin.setId(61);


        bodyLin.setOrientation(LinearLayout.VERTICAL);
        bodyLin.setLayoutParams(params1);
        titleView = new TextView(getActivity()); // set Title

        titleView.setText(title);
        titleView.setId(2345);
        titleView.setTextSize(MyAudio.fontSize);

        // Check header or now
        final String checkRefNo = refNo;
        // refNo "0" is the heading page, so the title is centred. Other pages show it in bold, and
        // for refNo "1" mainSection follows it above the rows.
        if (TextUtils.equals(checkRefNo, "0")) {

            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView.setPadding(5, 25, 5, 30);
            titleView.setTypeface(MyAudio.fontTypeface);
            bodyLin.addView(titleView);
            layout.addView(bodyLin);
        } else {
            titleView.setPadding(5, 15, 5, 30);
            titleView.setTypeface(MyAudio.fontTypeface, Typeface.BOLD);
            bodyLin.addView(titleView);
            if (TextUtils.equals(checkRefNo, "1")) {
                bodyLin.addView(mainSection);
            }
            layout.addView(bodyLin);
        }

        // i indexes the lists and j is always i + 1, so row 0 gets view id 1001, row 1 gets 1002,
        // and so on.
        for (int i = 0, j = 1; i < contents.size(); i++, j++) {

            final int textId = i, codeId = (1000 + j);
            this.contentLin = new LinearLayout(getActivity());
            this.contentLin.setId(codeId);
            this.contentLin.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params2 = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params3 = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            this.contentLin.setTag(codeId);
            // Looks up the same container again on each pass; layout already points to it from
            // before the loop.
            layout = (LinearLayout) rootView.findViewById(R.id.Activity_LinearLayout);
            LinearLayout.LayoutParams textParams = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setOrientation(LinearLayout.VERTICAL);
            /* Content section*/
            this.t = new TextView(getActivity()); // set Content Body
            try {
                // Content is parsed as HTML; a failure is only printed, which leaves t without
                // text, but the row is still added when its content is non-empty.
                t.setText(Html.fromHtml(contents.get(i)), TextView.BufferType.SPANNABLE);
            }
            catch(Exception e1)
            {
                e1.printStackTrace();
            }
            // Every row's content view shares this fixed id, and every code view shares the one
            // below, so ids do not tell rows apart; the tags carry the row data instead.
            t.setId(234235);



            t.setLayoutParams(textParams);
            t.setTextSize(MyAudio.fontSize);
            t.setTypeface(MyAudio.fontTypeface);
            try {
               t.setTag(contents.get(i));
            }catch(Exception e2)
            {
                e2.printStackTrace();
            }
            t.setPadding(10, 0, 0, 0);


            /* Subject Code*/
            this.code_t = new TextView(getActivity()); // set Subject Code
            // Spaces are removed from the code, so a code of 12 (a) is shown as 12(a).
            this.code_t.setText(code_asNo.get(i).toString().replace(" ", ""));
            code_t.setId(234325);
            code_t.setGravity(Gravity.CENTER_HORIZONTAL);

            // Spacer that goes in front of the code; it is added only when the previous row had
            // empty content.
            TextView blankCode = new TextView(getActivity());
            code_t.setTextSize(MyAudio.fontSize);
            blankCode.setTextSize(MyAudio.fontSize);
            code_t.setTypeface(MyAudio.fontTypeface);
            // For item click
            contentLin.setTag(code_asNo.get(i) + "-div-" + contents.get(i));

            this.contentLin.setOnLongClickListener(new ItemLongClickListener(0, this));
            // Style 1, 2 and 3 set the code column to 110, 130 and 100 pixels, and style 3 also
            // indents the row by 240. The alg_ and txt_Title styles change alignment, boldness or
            // colour. Unmatched styles, including null, fall through to the last branch, which
            // uses a 60-pixel code column.
            if (TextUtils.equals(style.get(i), "1")) {
                this.code_t.setWidth(110);
                this.code_t.setGravity(Gravity.END);
                params.topMargin = 10;
                params.bottomMargin = 10;
                params.leftMargin = 5;
                this.contentLin.setLayoutParams(params);

            } else if (TextUtils.equals(style.get(i), "2")) {
                this.code_t.setWidth(130);
                this.code_t.setGravity(Gravity.END);
                params.leftMargin = 5;
                params.topMargin = 10;
                params.bottomMargin = 10;
                this.contentLin.setLayoutParams(params);

            } else if (TextUtils.equals(style.get(i), "3")) {
                this.code_t.setWidth(100);
                params.leftMargin = 240;
                params.topMargin = 10;
                params.bottomMargin = 10;
                this.contentLin.setLayoutParams(params);
            } else if (TextUtils.equals(style.get(i), "alg_center_bold")) { // center bold
                params.topMargin = 10;
                params.bottomMargin = 10;
                t.setGravity(Gravity.CENTER_HORIZONTAL);
                t.setTypeface(MyAudio.fontTypeface, Typeface.BOLD);
                this.contentLin.setLayoutParams(params);
            } else if (TextUtils.equals(style.get(i), "alg_center_blue")) { // center blue
                params.topMargin = 10;
                params.bottomMargin = 10;
                t.setGravity(Gravity.CENTER_HORIZONTAL);
                t.setTypeface(MyAudio.fontTypeface);
                t.setTextColor(Color.BLUE);
                this.contentLin.setLayoutParams(params);
            } else if (TextUtils.equals(style.get(i), "alg_center")) { // center
                params.topMargin = 10;
                params.bottomMargin = 10;
                t.setGravity(Gravity.CENTER_HORIZONTAL);
                this.contentLin.setLayoutParams(params);
            } else if (TextUtils.equals(style.get(i), "alg_left")) { // Left side
                params.topMargin = 10;
                params.bottomMargin = 10;
                params.leftMargin = 20;
                this.contentLin.setLayoutParams(params);
            } else if (TextUtils.equals(style.get(i), "txt_Title")) { // heading sub
                params.leftMargin = 25;
                params.topMargin = 20;
                params.bottomMargin = 20;
                t.setTypeface(MyAudio.fontTypeface, Typeface.BOLD);
                this.contentLin.setLayoutParams(params);
            } else if (TextUtils.equals(style.get(i), "Other")) {
                this.code_t.setWidth(100);
                params.topMargin = 20;
                params.bottomMargin = 20;
                this.contentLin.setLayoutParams(params);

            }
            else if (TextUtils.equals(style.get(i), "pic")) {

                File imgFile=null;
                try {
                     // The file name is AppConfig.decryptAes applied to the row content, plus
                     // .png, inside the app's files directory; if that call throws, imgFile stays
                     // null.
                     imgFile = new File(this.getActivity().getFilesDir(), AppConfig.decryptAes(contents.get(textId), "KEY_PLACEHOLDER") + ".png");
                }
                catch(Exception e3)
                {
                    e3.printStackTrace();
                }
                LinearLayout imgLinear = new LinearLayout(this.getActivity());//set layout for image
                imgLinear.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params4 = new
                        LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView imgView = new ImageView(getActivity().getApplicationContext());

                // Sets the static field to this row index. The same index becomes the ImageView id
                // and the number after the bar in its tag, so row 4 gets a tag ending in |4.
                this.selectRow = i;
                imgView.setId(i);
                try {
                    imgView.setTag(AppConfig.decryptAes(contents.get(textId), "KEY_PLACEHOLDER") + "|" + String.valueOf(this.selectRow));
                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
                // A stored image is decoded and shown with a NoOpClickListener. Without the file,
                // a tap goes to ViewClickListener with mode 1 and this fragment.
                if(imgFile.exists())
                {
                    try{
                        Bitmap  myBitmap = BitmapFactory.decodeFile(this.getActivity().getFilesDir() + "/" + AppConfig.decryptAes(contents.get(textId), "KEY_PLACEHOLDER") + ".png");
                        imgView.setImageBitmap(myBitmap);
                        imgView.setOnClickListener(new NoOpClickListener());
                    }
                    catch(Exception e3)
                    {
                        e3.printStackTrace();

                    }
                }
                else{
                    imgView.setOnClickListener(new ViewClickListener(1, this));
                }
                params4.bottomMargin = 10;
                params4.topMargin = 10;
                params4.gravity = Gravity.CENTER_VERTICAL;
                imgLinear.setLayoutParams(params4);
                imgLinear.addView(imgView);
                // params4 is set on both the wrapper layout and the image view.
                imgView.setLayoutParams(params4);
                // The image row is added directly to layout here, ahead of the contentLin added
                // below; for pic rows that contentLin holds at most the blankCode spacer.
                layout.addView(imgLinear);
            }
            else {
                // For all
                this.code_t.setWidth(60);
                params.topMargin = 10;
                params.bottomMargin = 10;
                this.contentLin.setLayoutParams(params);
            }
            // Check previous header row
            int breakRefNo = i - 1;
            try {
                if (TextUtils.equals(contents.get(breakRefNo), "")) {
                    // If the empty previous row had codes 2 and style 1, its code is carried into
                    // this row's right-aligned spacer, and the left margin on this row's params is
                    // set to 60.
                    if (TextUtils.equals(codes.get(breakRefNo), "2") && TextUtils.equals(style.get(breakRefNo), "1")) {
                        blankCode.setText(code_asNo.get(breakRefNo).toString().replace(" ", ""));
                        blankCode.setWidth(100);
                        blankCode.setGravity(Gravity.RIGHT);
                        blankCode.setTypeface(MyAudio.fontTypeface);
                        params.leftMargin = 60;
                        this.contentLin.addView(blankCode);

                    } else {
                        blankCode.setWidth(100);
                        blankCode.setGravity(Gravity.CENTER_HORIZONTAL);
                        blankCode.setTypeface(MyAudio.fontTypeface);
                        this.contentLin.addView(blankCode);


                    }
                }
            } catch (Exception ex) {

            }
            // Finally generate view
            try {
                // Rows with empty content are never added, but they still affect the next row
                // through the spacer check above.
                if (!TextUtils.equals(contents.get(i), "")) {


                    if(TextUtils.equals(style.get(i), "pic"))
                    {
                        layout.addView(this.contentLin);
                    }
                    else
                    {
                        this.contentLin.addView(code_t);
                        this.contentLin.addView(t);
                        layout.addView(this.contentLin);
                    }
                }
            }
            catch(Exception e5)
            {
                e5.printStackTrace();
            }
        }
        // All rows are built synchronously above, so the progress bar is hidden and the scroll
        // view shown just before returning.
        this.progressBar.setVisibility(View.GONE);
        this.remarkScrollView.setVisibility(View.VISIBLE);
        return rootView;
    }

}
