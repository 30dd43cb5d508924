/*
 * List adapter whose items are option codes ("1" to "4"), not display text. getView inflates
 * option_list for each row and sets its label and icon from the code. kind selects one of two
 * mappings: kind 0 covers store, web, email and website rows, and any other kind covers email,
 * Telegram and Viber rows. The superclass's resource id is never used because getView builds every
 * row itself.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvodor.the_evidence_act.R;

public final class OptionsAdapter extends ArrayAdapter {

    public final int kind;
    public final Context context;
    public final String[] items;

    public OptionsAdapter(Context context, String[] values, int kind) {
        // Passing -1 as the layout resource works only because getView never calls the superclass
        // to inflate it.
        super(context, -1, values);
        this.kind = kind;
        this.context = context;
        this.items = values;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0:
                LayoutInflater inflater = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // convertView is not reused, so every call inflates a new row.
                View rowView = inflater.inflate(R.layout.option_list, parent, false);
                TextView textView = (TextView) rowView.findViewById(R.id.label);
                ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
                // Codes are compared as strings. A code outside the handled set keeps the layout's
                // default text and icon, and only the text size is changed.
                if (TextUtils.equals(items[position], "1")) {
                    textView.setText("Visit Northwind App Store");
                    imageView.setImageResource(R.drawable.myrecord);
                } else if (TextUtils.equals(items[position], "2")) {
                    // Code "2" in kind 0 sets only the icon, so the label keeps whatever text
                    // option_list defines.
                    imageView.setImageResource(R.drawable.world);
                } else if (TextUtils.equals(items[position], "3")) {
                    textView.setText(AppConfig.contactEmail);
                    imageView.setImageResource(R.drawable.action);
                } else if (TextUtils.equals(items[position], "4")) {
                    textView.setText(AppConfig.contactWebsite.
                            replace("http://", "").replace("https://", ""));
                    imageView.setImageResource(R.drawable.privacy);
                }
                // setTextSize(float) takes scaled pixels, so 15 follows the user's font scale.
                textView.setTextSize(15F);
                return rowView;
            default:
                LayoutInflater inflater2 = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView2 = inflater2.inflate(R.layout.option_list, parent, false);
                TextView textView1 = (TextView) rowView2.findViewById(R.id.label);
                ImageView imageView1 = (ImageView) rowView2.findViewById(R.id.icon);
                // In any kind other than 0, item "1" shows contactEmail the way item "3" does in
                // kind 0.
                if (TextUtils.equals(items[position], "1")) {
                    textView1.setText(AppConfig.contactEmail);
                    imageView1.setImageResource(R.drawable.action);
                } else if (TextUtils.equals(items[position], "2")) {
                    textView1.setText("Telegram");
                    imageView1.setImageResource(R.drawable.play);
                } else if (TextUtils.equals(items[position], "3")) {
                    textView1.setText("Viber");
                    imageView1.setImageResource(R.drawable.play);
                }
                textView1.setTextSize(15F);
                return rowView2;
        }
    }
}
