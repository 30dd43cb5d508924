package app.core;

import android.content.Context;

/**
 * Opens TheDirectives.db in the internal storage database directory, as AmendedDbHelper opens
 * TheAmended.db. LawUnitFragment uses it for "tbl_MainDirectives", MenuDirectivesActivity for the
 * directives list.
 */
public final class DirectivesDatabase extends AmendedDbHelper {

  public DirectivesDatabase(final Context context) {
    super(context, "TheDirectives.db");
  }
}
