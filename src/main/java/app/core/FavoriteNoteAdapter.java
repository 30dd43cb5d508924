/*
 * Feeds a ListView from static parallel lists held on MyFavorite (kind 0) or MyNoteList (any other
 * kind). getCount takes the size of that screen's titles list. For each position, getView inflates
 * news_item_row, hides the page, serial and list text views, and shows a pin icon when the row's
 * marker is "1". Favorite rows show the section as heading with a date below it; note rows hide
 * the heading and show an HTML excerpt. The activity field must be assigned before the list first
 * calls getView, because the constructor sets only kind.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.MyFavorite;
import com.welvodor.the_evidence_act.MyNoteList;
import com.welvodor.the_evidence_act.R;

/**
 * Shared adapter used by MyFavorite and MyNoteList.
 * Both screens render the same row layout with different source data.
 */
public final class FavoriteNoteAdapter extends BaseAdapter {

    /**
     * Cast to MyFavorite for kind 0 and to MyNoteList otherwise, only to reach the layout inflater
     * service.
     */
    public AppCompatActivity activity;
    public final int kind; // 0 = MyFavorite, otherwise MyNoteList

    public FavoriteNoteAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        switch (kind) {
            case 0: return com.welvodor.the_evidence_act.MyFavorite.titles.size();
            default: return com.welvodor.the_evidence_act.MyNoteList.titles.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // Both item and id are simply the position; callers map it to a row through the static
        // lists.
        switch (kind) {
            case 0: return position;
            default: return position;
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (kind) {
            case 0: return position;
            default: return position;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0: {
                LayoutInflater infalter = (LayoutInflater) ((com.welvodor.the_evidence_act.MyFavorite) activity)
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View row = infalter.inflate(R.layout.news_item_row, parent, false);
                ItemViewHolder holder = new ItemViewHolder();
                holder.imageBtn = (ImageView) row.findViewById(R.id.pin_icon);
                holder.textViewHeading = (TextView) row.findViewById(R.id.section_title);
                holder.textViewSubHeading = (TextView) row.findViewById(R.id.section_date);
                holder.textView = (TextView) row.findViewById(R.id.section_list);
                holder.serial = (TextView) row.findViewById(R.id.sSerial);
                holder.pages = (TextView) row.findViewById(R.id.section_page);
                row.setTag(holder);

                // MyFavorite.flags runs parallel to titles. "1" marks a pinned favorite, which
                // gets the white push-pin icon; any other value hides the icon with GONE so it
                // takes no space.
                if (TextUtils.equals(com.welvodor.the_evidence_act.MyFavorite.flags.get(position), "1")) {
                    holder.imageBtn.setVisibility(View.VISIBLE);
                    holder.imageBtn.setImageResource(R.drawable.pushpinwhite);
                } else {
                    holder.imageBtn.setVisibility(View.GONE);
                }

                // Favorite rows use only the heading and sub-heading; the other three views are
                // GONE so they take no space.
                holder.pages.setVisibility(View.GONE);
                holder.serial.setVisibility(View.GONE);
                holder.textView.setVisibility(View.GONE);

                String unit = com.welvodor.the_evidence_act.MyFavorite.sections.get(position);
                holder.textViewHeading.setText(unit);
                holder.textViewHeading.setTypeface(com.welvodor.the_evidence_act.MyFavorite.typeface);

                // The sub-heading holds the favorite's date at a fixed size of 16 with bottom
                // padding.
                holder.textViewSubHeading.setText(com.welvodor.the_evidence_act.MyFavorite.dates.get(position));
                holder.textViewSubHeading.setTextSize(16);
                holder.textViewSubHeading.setTextColor(Color.BLACK);
                holder.textViewSubHeading.setPadding(0, 0, 0, 10);
                return row;

            }
            default: {
                LayoutInflater infalter = (LayoutInflater) ((com.welvodor.the_evidence_act.MyNoteList) activity)
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View row = infalter.inflate(R.layout.news_item_row, parent, false);
                ItemViewHolder holder = new ItemViewHolder();
                holder.imageBtn = (ImageView) row.findViewById(R.id.pin_icon);
                holder.textViewHeading = (TextView) row.findViewById(R.id.section_title);
                holder.textViewSubHeading = (TextView) row.findViewById(R.id.section_date);
                holder.textView = (TextView) row.findViewById(R.id.section_list);
                holder.serial = (TextView) row.findViewById(R.id.sSerial);
                holder.pages = (TextView) row.findViewById(R.id.section_page);
                row.setTag(holder);

                // For notes the pin test reads MyNoteList.dates, so that list carries the "1" pin
                // marker for each note.
                if (TextUtils.equals(com.welvodor.the_evidence_act.MyNoteList.dates.get(position), "1")) {
                    holder.imageBtn.setVisibility(View.VISIBLE);
                    holder.imageBtn.setImageResource(R.drawable.pushpinwhite);
                } else {
                    holder.imageBtn.setVisibility(View.GONE);
                }

                holder.pages.setVisibility(View.GONE);
                holder.serial.setVisibility(View.GONE);
                holder.textView.setVisibility(View.GONE);

                holder.textViewHeading.setTypeface(com.welvodor.the_evidence_act.MyNoteList.typeface);
                // The heading is hidden. A note row shows only its excerpt, rendered as HTML, at
                // the MyAudio.fontSize size.
                holder.textViewHeading.setVisibility(View.GONE);
                holder.textViewSubHeading.setText(Html.fromHtml(com.welvodor.the_evidence_act.MyNoteList.excerpts.get(position)));
                holder.textViewSubHeading.setTextSize(com.welvodor.the_evidence_act.MyAudio.fontSize);
                return row;
            }
        }
    }
}
