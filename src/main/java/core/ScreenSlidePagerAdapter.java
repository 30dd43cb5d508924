package core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.MainFragment;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;

/**
 * Pages of the section reader: one MainFragment per section of the chapter, in the order of
 * activity.codeIds.
 */
public final class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    public final ScreenSlidePagerActivity activity;

    public ScreenSlidePagerAdapter(ScreenSlidePagerActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // MultiTask 10 calls replace on search_words, so it is never null.
        args.putString("search_words", activity.searchWords == null ? "" : activity.searchWords);
        args.putString("code_id", (String) activity.codeIds.get(position));
        args.putString("mode", MyAudio.languageName);
        args.putString("serial_no", activity.serialNo);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
