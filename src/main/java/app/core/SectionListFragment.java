/*
 * Shows search hits and opens the chosen one in the slide pager. The adapter is created in
 * onActivityCreated, once getActivity() returns the host. A click copies the entries at that
 * position from the static parallel lists into intent extras. It also forwards the chapter and
 * description extras from the host's own intent.
 */
package app.core;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;
import com.welvodor.the_evidence_act.SearchResultActivity;

/**
 * @noinspection ExtractMethodRecommender
 */
public final class SectionListFragment extends ListFragment {
    /**
     * Null until the SectionListAdapter constructor assigns it.
     */
    public Context context;

    public SectionListFragment() {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new SectionListAdapter(this, getActivity(), SearchResultActivity.sectionNumbers));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent();
        // chapterNumbers, sectionNumbers and extras must line up with the adapter's rows, because
        // the clicked position indexes all of them.
        intent.putExtra("code_id_eng", (String) SearchResultActivity.chapterNumbers.get(position));
        intent.putExtra("code_id", (String) SearchResultActivity.sectionNumbers.get(position));
        intent.putExtra("serial_no", (String) SearchResultActivity.extras.get(position));
        intent.putExtra("chap_title", "test 1");
        intent.putExtra("section_title", (String) SearchResultActivity.sectionNumbers.get(position));
        // The key is spelled "chater_no", and the receiving screen must read that exact spelling.
        String chapNo = getActivity().getIntent().getStringExtra("chater_no");
        String descName = getActivity().getIntent().getStringExtra("desc_name");
        intent.putExtra("chater_no", chapNo);
        intent.putExtra("desc_name", descName);
        intent.putExtra("search_words", SearchResultActivity.searchWords);
        intent.setClass(getActivity(), ScreenSlidePagerActivity.class);
        startActivity(intent);
    }

    /**
     * The int argument is ignored.
     */
    public SectionListFragment(int i) {}
}
