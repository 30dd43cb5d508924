package app.core;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.q_2;

import app.tasks2.MultiTask;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;

public class MainFragment extends q_2 {

  public CharSequence[] choices;
  public String labelOne, labelTwo, labelThree;
  public LinearLayout topLayout, middleLayout, bottomLayout, contentLayout;
  public ImageView iconView;
  public TextView textView;
  public TextView textView2;
  public TextView textView3;
  public TextView textView4;
  public TextView textView5;
  public TextView textView6;
  public TextView textView7;
  public TextView textView8;
  public String[] options;
  public ProgressBar progressBar;
  public ScrollView scrollView;
  public String textOne = "",textTwo = "",textThree = "",textFour = "";


  @Override
  public final View v(LayoutInflater inflater, ViewGroup container) {

    // Inflated with no parent, so the root's layout params are not applied here.
    View view = inflater.inflate(R.layout.fragment_main,null);

    // Any language other than "English" takes the runyoro strings.
    if (MyAudio.languageName.equals("English")) {

      labelOne = g().getString(R.string.makebookmark_displaywitness);
      labelTwo = g().getString(R.string.makebookmark_edit);
      labelThree = g().getString(R.string.makebookmark_delete);

      g().getString(R.string.makebookmark_save);
      g().getString(R.string.makebookmark_refreshdata);

    }

    else {

      labelOne = g().getString(R.string.runyoro_makebookmark_displaywitness);
      labelTwo = g().getString(R.string.runyoro_makebookmark_edit);
      labelThree = g().getString(R.string.runyoro_makebookmark_delete);

      g().getString(R.string.runyoro_makebookmark_save);
      g().getString(R.string.runyoro_makebookmark_refreshdata);

    }

    // Both views are assigned before the task is posted, so they are set when it runs.
    progressBar =  view.findViewById(R.id.progress);

    scrollView =  view.findViewById(R.id.scrollView);

    // The task runs 500 ms later on this thread's looper, receiving kind 10 and the inflated view.
    new Handler().postDelayed(new MultiTask(this, 10, view), 500);

    return view;

  }
}
