package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one favourite or note row (FavoriteNoteAdapter). */
public final class ItemViewHolder {

    public ImageView imageBtn;
    public TextView textViewHeading;
    public TextView textViewSubHeading;
    public TextView textView;
    public TextView serial;
    public TextView pages;
}
