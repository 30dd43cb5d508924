package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

public final class ResourceLookup {

    /** Sets a menu row's title and icon; returns the activity's resources for the next lookup. */
    public static Resources setTitleAndIcon(Activity activity, int stringId, TextView textView, ImageView imageView, int drawableId) {
        textView.setText(activity.getResources().getString(stringId));
        imageView.setImageResource(drawableId);
        return activity.getResources();
    }

    /** The string resource whose name is built at run time. */
    public static String getStringByName(Context context, Resources resources, String name, String type, Resources res) {
        return res.getString(res.getIdentifier(name, type, context.getPackageName()));
    }
}
