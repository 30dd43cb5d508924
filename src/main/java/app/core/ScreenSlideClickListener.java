/*
 * Handles clicks in the screen-slide reader, choosing by kind between a speech control and the
 * section options dialog. The dialog path writes the option texts and their labels onto the
 * activity before building the dialog. It then passes the labels to MenuListAdapter and the
 * activity plus clicked view to SectionMenuListener.
 */
package app.core;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;

public final class ScreenSlideClickListener implements View.OnClickListener {
    public final ScreenSlidePagerActivity activity;
    public final int kind;

    public ScreenSlideClickListener(ScreenSlidePagerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 stops speech and hides the fab only while speech is playing.
        switch (kind) {
            case 0 -> {
                if (MyAudio.tts.isSpeaking()) {
                    MyAudio.tts.stop();
                    activity.fab.setVisibility(View.GONE);
                }
            }

            default -> {

                // Myanmar drops the "Play" entry, leaving four options instead of five. The labels
                // array runs parallel to the options, and "3" belongs to Play, which is why it
                // comes last in the five-entry list.
                if (TextUtils.equals(MyAudio.languageName, "Myanmar")) {
                    activity.options =  new CharSequence[]{"Copy", "Share", "AddToFavorite", "AddToMyNote"};

                    activity.optionLabels = new String[]{"1","2", "4","5"};
                } else {
                    activity.options = new CharSequence[]{"Copy", "Share", "AddToFavorite", "AddToMyNote", "Play"};

                    activity.optionLabels = new String[]{"1","2", "4", "5", "3"};
                }

                // Built from the labels just chosen, so the row count matches the language: four
                // rows for Myanmar, five otherwise.
                MenuListAdapter listAdapter = new MenuListAdapter(activity, view.getContext(), activity.optionLabels, 6);
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                TextView title = new TextView(view.getContext());
                // Only the exact name "English" gets the plain title resource; every other
                // language, Myanmar included, gets the _mm resource.
                if (MyAudio.languageName.equals("English")) {
                    title.setText(activity.getResources().getString(R.string.screen_slide_menu_option));
                } else {
                    title.setText(activity.getResources().getString(R.string.screen_slide_menu_option_mm));
                }

                // A custom centred title view on a dark gray background, using the activity's
                // typeface so the title text can render in that font.
                title.setBackgroundColor(Color.DKGRAY);
                title.setPadding(10, 10, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(Color.WHITE);
                title.setTextSize(16f);
                title.setTypeface(activity.typeface);
                builder.setCustomTitle(title);
                // setAdapter calls this listener with the index of the tapped row. The listener
                // also holds the view that opened the dialog.
                SectionMenuListener listener = new SectionMenuListener(activity, view);
                builder.setAdapter(listAdapter, listener);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }
}
