/*
 * Applies the choice from a favorite row's long-press dialog. "PinTop" clears SortMax on every
 * tbl_Favorite row, then sets it to 1 on the row whose SerialNo matches the pressed row; "Delete"
 * removes that row. The serial number is looked up in MyFavorite.serialNumbers by the stored
 * position, and MyFavorite.loadFavorites() then rebuilds the list from the database.
 */
package app.core;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welvodor.the_evidence_act.MyFavorite;

import java.io.IOException;

/**
 * PinTop/Delete selection for a Favorite row: pins the tapped row
 * to the top or deletes it, then reloads the list.
 */
public final class FavoriteMenuListener implements DialogInterface.OnClickListener {

    public final MyFavorite activity;
    public final CharSequence[] choiceItems;
    public final int position;
    public final AssetDbHelper myDbHelper;

    public FavoriteMenuListener(MyFavorite activity, CharSequence[] choiceItems,
                                int position, AssetDbHelper myDbHelper) {
        this.activity = activity;
        this.choiceItems = choiceItems;
        this.position = position;
        this.myDbHelper = myDbHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes choiceItems; a label matching neither choice does nothing.
        if(TextUtils.equals("PinTop", choiceItems[which])){
            AssetDbHelper myDbHelper = new AssetDbHelper(activity.getApplicationContext());
            try {
                myDbHelper.ensureDatabase();
            }
            catch (IOException ioe)
            {
                // A failure to prepare the database file becomes an Error, which nothing here
                // catches, so the app stops.
                throw new Error("Unable to create database");
            }
            SQLiteDatabase myDb = AssetDbHelper.openExisting();
            // Clearing every row before setting one leaves only rows with this SerialNo marked;
            // for example, pinning serial 7 unmarks a previously pinned serial 3.
            myDb.execSQL("Update tbl_Favorite Set SortMax = 0");
            myDb.execSQL("Update tbl_Favorite Set SortMax = 1 Where SerialNo = "+ com.welvodor.the_evidence_act.MyFavorite.serialNumbers.get(position));
            myDbHelper.close();
            myDb.close();
            activity.loadFavorites();
        }
        else if(TextUtils.equals("Delete", choiceItems[which])){
            AssetDbHelper myDbHelper = new AssetDbHelper(activity.getApplicationContext());
            try {
                this.myDbHelper.ensureDatabase();
            }
            catch (IOException ioe)
            {
                throw new Error("Unable to create database");
            }
            SQLiteDatabase myDb = AssetDbHelper.openExisting();
            myDb.execSQL("Delete FROM tbl_Favorite Where SerialNo = "+ com.welvodor.the_evidence_act.MyFavorite.serialNumbers.get(position));
            myDbHelper.close();
            myDb.close();
            activity.loadFavorites();
        }
    }
}
