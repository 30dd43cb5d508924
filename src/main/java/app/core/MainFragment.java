/*
 * Builds the main fragment's view. It picks three label strings for the current language, finds
 * the progress bar and scroll view, and half a second later hands this fragment and the view to
 * MultiTask with code 10. The public fields are not filled here, apart from the three labels and
 * two views set in onCreateView.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.tasks.MultiTask;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;

public class MainFragment extends Fragment {

  public CharSequence[] choices;
  public String labelOne, labelTwo, labelThree;
  public LinearLayout topLayout, middleLayout, bottomLayout, contentLayout;
  public ImageView iconView;
  public TextView firstText;
  public TextView secondText;
  public TextView thirdText;
  public TextView fourthText;
  public TextView fifthText;
  public TextView sixthText;
  public TextView titleText;
  public TextView subtitleText;
  public String[] options;
  public ProgressBar progressBar;
  public ScrollView scrollView;
  /**
   * Initialised to empty strings so they are never null before anything else assigns them.
   */
  public String textOne = "",textTwo = "",textThree = "",searchWords = "";


  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // With a null parent, the root layout parameters in fragment_main are not applied.
    View view = inflater.inflate(R.layout.fragment_main,null);

    // Any language name other than exactly "English" selects the runyoro strings.
    if (MyAudio.languageName.equals("English")) {

      labelOne = requireActivity().getString(R.string.makebookmark_displaywitness);
      labelTwo = requireActivity().getString(R.string.makebookmark_edit);
      labelThree = requireActivity().getString(R.string.makebookmark_delete);

      requireActivity().getString(R.string.makebookmark_save);
      requireActivity().getString(R.string.makebookmark_refreshdata);

    }

    else {

      labelOne = requireActivity().getString(R.string.runyoro_makebookmark_displaywitness);
      labelTwo = requireActivity().getString(R.string.runyoro_makebookmark_edit);
      labelThree = requireActivity().getString(R.string.runyoro_makebookmark_delete);

      requireActivity().getString(R.string.runyoro_makebookmark_save);
      requireActivity().getString(R.string.runyoro_makebookmark_refreshdata);

    }

    progressBar =  view.findViewById(R.id.progress);

    scrollView =  view.findViewById(R.id.scrollView);

    // Handler() binds to the calling thread's looper, which is the main thread in onCreateView, so
    // MultiTask runs there 500 ms after the view is returned.
    new Handler().postDelayed(new MultiTask(this, 10, view), 500);

    return view;

  }
}
