/*
 * Robolectric tests for the favourites and notes screens, run against the User.db that the setup
 * copies from assets. Each test launches activities and reads what their list views show through
 * Given.texts or rows. It then checks the stored tables with direct SQL on User.db. The helpers
 * idle the main looper after each click so that posted work and dialogs settle before the
 * assertions run. choose and hold act on the latest AlertDialog, so they must follow the action
 * that opened it.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 8: favourites and notes added in the reader, listed, opened, edited, pinned and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesNotesTest {

    @Before
    public void setUp() throws Exception {
        // Copies fresh content databases and User.db before each test, so each test starts from
        // the asset copy of User.db.
        Given.contentSetUp();
    }

    static void idle() {
        // Runs the tasks already queued on the main looper, so work posted by a click has finished
        // before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.menu_listview_id);
    }

    static void click(ListView list, int position) {
        // Builds a fresh row view from the adapter for the click and passes the position as both
        // position and id, so a listener that reads the id gets the list position and not a table
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static void choose(int which) {
        // Idles first so the dialog opened by the preceding click exists before Given.dialog
        // fetches the latest one.
        idle();
        click(((AlertDialog) Given.dialog()).getListView(), which);
    }

    static SQLiteDatabase user() {
        // The path is joined by plain concatenation, so the folder string must end with a
        // separator. It opens read-write so tests can insert rows directly.
        return SQLiteDatabase.openDatabase(app.data.DataFolders.getUserDataFolder(Given.app()) + "User.db", null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void readerFavouriteAndNoteAreListedOpenedAndTheNoteIsEditedAndSaved() throws Exception {
        Intent section = new Intent().putExtra("code_id", "2").putExtra("serial_no", "1").putExtra("section_title", "2")
                .putExtra("code_id_eng", "2").putExtra("search_words", "");
        Activity reader = Given.launch(ScreenSlidePagerActivity.class, section);
        // Option items 2 and 3 of the reader's menu add the open section to favourites and to
        // notes; the two lists below then show it.
        reader.findViewById(R.id.optionButton).performClick();
        choose(2);
        reader.findViewById(R.id.optionButton).performClick();
        choose(3);

        Activity favourites = Given.launch(MyFavorite.class, new Intent());
        String rows = Given.texts(list(favourites));
        // A favourite row shows the section title and then its save date, whose year begins with
        // "20".
        assertTrue(rows, rows.startsWith("Interpretation\n20"));
        click(list(favourites), 0);
        Activity saved = Given.next(favourites);
        assertTrue(saved instanceof MyFavoriteFragmentActivity);
        // Advances the looper clock by one second so work posted with a delay has run before the
        // page text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String page = Given.texts(saved.getWindow().getDecorView());
        assertTrue(page, page.contains("Section 2"));
        assertTrue(page, page.contains("In this Act, unless the context otherwise requires,-"));
        assertTrue(page, page.contains("\"court\" includes every judge"));

        // Built through a controller rather than Given.launch, so the same instance can be paused
        // and resumed later to make it reload.
        ActivityController<MyNoteList> controller = Robolectric.buildActivity(MyNoteList.class).setup();
        idle();
        MyNoteList notes = controller.get();
        rows = Given.texts(list(notes));
        assertTrue(rows, rows.contains("In this Act, unless the context otherwise requires,-"));
        click(list(notes), 0);
        Activity note = Given.next(notes);
        EditText edit = note.findViewById(R.id.note_edit);
        // The saved note holds more than the first line of the section: it reaches the "witness"
        // definition further down.
        assertTrue(edit.getText().toString().contains("\"witness\" means a person"));
        edit.setText("My own words on section 2");
        note.findViewById(R.id.back_menu_id).performClick();
        assertTrue(note.isFinishing());
        // Pauses and resumes the list as a return from the editor would; the next assertion shows
        // the list reloads the edited text on resume.
        controller.pause().resume();
        idle();
        assertEquals("My own words on section 2\n", Given.texts(list(notes)));
        try (SQLiteDatabase db = user()) {
            // group_concat would join two rows with a comma, so a single value means saving
            // changed the existing note instead of adding a second row.
            assertEquals("My own words on section 2|English", DatabaseUtils.stringForQuery(db, "SELECT group_concat(MyNotes || '|' || Mode) FROM tbl_Note", null));
        }
    }

    @Test
    public void aSavedSectionThatTheContentLacksOpensAnEmptyPage() {
        // No section with code 99 exists in the content database; the page must still open, with
        // nothing visible under llMain.
        Intent saved = new Intent().putExtra("code_id", "99").putExtra("serial_no", "1").putExtra("section_title", "99")
                .putExtra("search_words", "");
        Activity page = Given.launch(MyFavoriteFragmentActivity.class, saved);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", Given.texts(page.findViewById(R.id.llMain)));
    }

    /** Each row as the list shows it: its texts, then "pinned" when the pin icon shows. */
    static String rows(Activity a) {
        // Uses fresh row views, trims them and flattens newlines, so a row with "Interpretation"
        // and "2026-01-02" becomes "Interpretation 2026-01-02|".
        ListView list = list(a);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.append(Given.texts(row).trim().replace("\n", " "));
            out.append(row.findViewById(R.id.pin_icon).getVisibility() == View.VISIBLE ? " pinned|" : "|");
        }
        return out.toString();
    }

    static void hold(Activity a, int position, int which) {
        ListView list = list(a);
        // Calls the long-click listener directly, because performItemClick fires only the short
        // click. The assertion fixes the menu order so that which 0 pins and 1 deletes.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
        idle();
        assertEquals("Select to do\nPin to top\nDelete\n", Given.texts(Given.dialog().getWindow().getDecorView()));
        choose(which);
    }

    @Test
    public void favouritesPinOneRowToTheTopAndDeleteByRowId() throws Exception {
        // a missing User.db is copied from the app's assets: the list is empty
        assertTrue(new File(app.data.DataFolders.getUserDataFolder(Given.app()), "User.db").delete());
        Activity empty = Given.launch(MyFavorite.class, new Intent());
        assertEquals("", rows(empty));
        assertEquals("My Favourites\n", Given.texts(empty.getWindow().getDecorView()));

        try (SQLiteDatabase db = user()) {
            // The row with RefNo "4" gets RefSerialNo "2" and the others "1". Each SaveDate ends
            // in its RefNo digit, giving the dates 01, 02 and 04.
            for (String[] r : new String[][]{{"1", "Short title and extent"}, {"2", "Interpretation"}, {"4", "Facts forming part of the same event"}}) {
                db.execSQL("INSERT INTO tbl_Favorite (RefSerialNo,RefNo,SectionTitle,SectionNum,SectionDesc,Mode,SaveDate) Values(?,?,?,?,?,?,?)",
                        new Object[]{r[0].equals("4") ? "2" : "1", r[0], r[0], r[0], r[1], "eng_", "2026-01-0" + r[0]});
            }
        }
        Activity favourites = Given.launch(MyFavorite.class, new Intent());
        // Unpinned rows appear in reverse insertion order, which here also runs from the latest
        // date to the earliest.
        assertEquals("Facts forming part of the same event 2026-01-04|Interpretation 2026-01-02|Short title and extent 2026-01-01|", rows(favourites));
        // Pinning the bottom row, Short title, moves it to the top with its pin icon shown.
        hold(favourites, 2, 0);
        assertEquals("Short title and extent 2026-01-01 pinned|Facts forming part of the same event 2026-01-04|Interpretation 2026-01-02|", rows(favourites));
        // Pinning a second row moves that row to the top and unpins the first, which drops back to
        // its unpinned place. Only one row stays pinned.
        hold(favourites, 2, 0);
        assertEquals("Interpretation 2026-01-02 pinned|Facts forming part of the same event 2026-01-04|Short title and extent 2026-01-01|", rows(favourites));
        // the tapped row opens its own section after the reorder
        click(list(favourites), 0);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        // code_id carries RefNo "2" and serial_no carries RefSerialNo "1" of Interpretation, so
        // the tap maps to the reordered row.
        assertEquals("2", open.getStringExtra("code_id"));
        assertEquals("1", open.getStringExtra("serial_no"));

        hold(favourites, 1, 1);
        assertEquals("Interpretation 2026-01-02 pinned|Short title and extent 2026-01-01|", rows(favourites));
        try (SQLiteDatabase db = user()) {
            // Deleting the row at position 1 removed SerialNo 3 (Facts). The delete goes by that
            // row's id, not its list position.
            assertEquals("1,2", DatabaseUtils.stringForQuery(db, "SELECT group_concat(SerialNo) FROM tbl_Favorite", null));
        }
        hold(favourites, 0, 1);
        // The second delete at position 0 removes the row that moved up, leaving the list empty.
        hold(favourites, 0, 1);
        assertEquals("", rows(favourites));
    }

    @Test
    public void notesPinOneNoteToTheTopAndDeleteByRowId() throws Exception {
        // The asset User.db holds no notes, so the screen shows only its title.
        Activity empty = Given.launch(MyNoteList.class, new Intent());
        assertEquals("", rows(empty));
        assertEquals("My Notes\n", Given.texts(empty.getWindow().getDecorView()));

        try (SQLiteDatabase db = user()) {
            // The markup in the first note checks that rows show formatted text while the opening
            // intent carries the raw string.
            for (String text : new String[]{"First <b>note</b>", "Second note", "Third note"}) {
                db.execSQL("INSERT INTO tbl_Note (MyNotes,Mode) Values(?,?)", new Object[]{text, "English"});
            }
        }
        Activity notes = Given.launch(MyNoteList.class, new Intent());
        assertEquals("Third note|Second note|First note|", rows(notes));
        hold(notes, 2, 0);
        assertEquals("First note pinned|Third note|Second note|", rows(notes));
        hold(notes, 2, 0);
        assertEquals("Second note pinned|Third note|First note|", rows(notes));
        // After the two pins, position 2 holds "First note", SerialNo 1, so the intent must carry
        // its raw text and that id.
        click(list(notes), 2);
        Intent open = shadowOf(notes).getNextStartedActivity();
        assertEquals("First <b>note</b>", open.getStringExtra("note"));
        assertEquals("1", open.getStringExtra("serial_no"));

        hold(notes, 1, 1);
        assertEquals("Second note pinned|First note|", rows(notes));
        try (SQLiteDatabase db = user()) {
            // Each value is SerialNo, then SortMax. The pinned note (2) has SortMax 1 and the
            // other 0, and the deleted Third note (3) is gone.
            assertEquals("1 0,2 1", DatabaseUtils.stringForQuery(db, "SELECT group_concat(SerialNo || ' ' || SortMax) FROM tbl_Note", null));
        }
        hold(notes, 0, 1);
        hold(notes, 0, 1);
        assertEquals("", rows(notes));
    }
}
