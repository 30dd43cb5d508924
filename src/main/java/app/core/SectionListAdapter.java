/*
 * Builds each search-result row from static lists on SearchResultActivity, all indexed by the same
 * position. Each row gets a section label, an HTML excerpt and a bookmark icon. The owning
 * fragment supplies the context used for inflating views and reading resources.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.holder.RowHolder;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;
import com.welvodor.the_evidence_act.SearchResultActivity;

import java.util.ArrayList;

/** @noinspection ExtractMethodRecommender*/
public final class SectionListAdapter extends ArrayAdapter<String> {
    public final SectionListFragment fragment;

    public SectionListAdapter(SectionListFragment fragment,
                       Activity context, ArrayList<String> sectionNumbers) {
        super(context, 2131297018, android.R.layout.simple_list_item_1, sectionNumbers);
        this.fragment = fragment;
        // getView reads fragment.context, so this assignment must happen before any row is drawn.
        this.fragment.context = context;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A fresh row is inflated on every call; the recycled view passed in is replaced, not
        // reused.
        LayoutInflater inflater = (LayoutInflater) fragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        v = inflater.inflate(R.layout.search_row, parent, false);
        RowHolder holder = new RowHolder(15, false);
        holder.icon = (ImageView) v.findViewById(R.id.imageView1);
        holder.title = (TextView) v.findViewById(R.id.sec_no_view);
        holder.description = (TextView) v.findViewById(R.id.content_desc);
        v.setTag(holder);

        ((ImageView) holder.icon).setVisibility(View.VISIBLE);
        // English labels read "Section " plus the number. Other languages look up a string
        // resource named MyAudio.fontPrefix plus "code_name". If no such resource exists,
        // getIdentifier returns 0 and getString throws Resources.NotFoundException.
        if (MyAudio.languageName.equals("English")) {
            ((TextView) holder.title).setText("Section " + SearchResultActivity.sectionNumbers.get(position));
        } else {
            int social = fragment.getResources().getIdentifier(MyAudio.fontPrefix + "code_name", "string",
                    fragment.context.getPackageName());
            ((TextView) holder.title).setText(fragment.getResources().getString(social) + " " +
                    SearchResultActivity.sectionNumbers.get(position));
        }
        ((TextView) holder.description).setText(Html.fromHtml((String) SearchResultActivity.excerpts.get(position)));

        ((ImageView) holder.icon).setImageResource(R.drawable.ic_bookmark);
        ((ImageView) holder.icon).setVisibility(View.VISIBLE);

        ((TextView) holder.description).setTypeface(SearchResultActivity.typeface);
        return v;
    }
}
