/*
 * Responds to a long press on a favorite row by showing a two-entry dialog under a custom dark
 * title. FavoriteMenuListener then handles the choice for the pressed row position.
 */
package app.core;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvodor.the_evidence_act.MyFavorite;

/**
 * Hold-pressing a favorite row opens a PinTop/Delete dialog for that row.
 */
public final class FavoriteLongClickListener implements AdapterView.OnItemLongClickListener {

    public final MyFavorite activity;
    public final AssetDbHelper myDbHelper;

    public FavoriteLongClickListener(MyFavorite activity, AssetDbHelper myDbHelper) {
        this.activity = activity;
        this.myDbHelper = myDbHelper;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
        CharSequence[] choiceItems = {"PinTop", "Delete"};
        // The adapter gets two entries, one per label, so dialog index 0 maps to "PinTop" and 1 to
        // "Delete" in FavoriteMenuListener.
        String[] versions = {"1", "2"};

        MenuListAdapter listAdapter  = new MenuListAdapter(this.activity, activity, versions,3);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        TextView title = new TextView(this.activity);
        title.setText("Select to do");
        title.setBackgroundColor(Color.DKGRAY);
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setTypeface(com.welvodor.the_evidence_act.MyFavorite.typeface);
        builder.setCustomTitle(title);

        // position is captured now; it is turned into a serial number only when a choice is
        // tapped.
        builder.setAdapter(listAdapter, new FavoriteMenuListener(activity, choiceItems, position, myDbHelper));
        builder.create().show();
        // Returning true marks the long press as consumed, so no ordinary item click follows it.
        return true;
    }
}
