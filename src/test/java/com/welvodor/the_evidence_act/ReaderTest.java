/*
 * Robolectric tests of the section reader. A reader is reached by tapping a row of a chapter's
 * section list and launching the intent that tap started, then idling past the delayed page build.
 * The tests drive the option dialog, long presses on paragraphs and the stop-speech fab. They
 * check the results in four places: the clipboard, the text inside the share chooser, the last
 * text spoken by the shared MyAudio.tts engine, and rows of User.db read with SQL. The SpeakingTts
 * shadow is applied only to the fab test.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Job 5: the section reader, its option dialog, the paragraph actions and the stop-speech fab. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /** An engine that speaks until it is stopped (Robolectric's engine never reports speaking). */
    @Implements(TextToSpeech.class)
    public static class SpeakingTts extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // True once some text has been spoken while the shadow is not marked as stopped;
            // before any speak call it is false.
            return getLastSpokenText() != null && !isStopped();
        }
    }

    @Before
    public void setUp() throws Exception {
        Given.contentSetUp();
    }

    /** What a tap on a row of the chapter's section list starts. */
    static Intent tap(String serialNo, int row) {
        // Only serial_no is passed. The list row is clicked, and the intent that click started is
        // returned, or null when the row starts nothing.
        MenuMainActivity2 chapter = Given.launch(MenuMainActivity2.class, new Intent().putExtra("serial_no", serialNo));
        MenuTest.click(chapter.findViewById(R.id.menu_listview_id), row);
        return shadowOf(chapter).getNextStartedActivity();
    }

    /** The reader with its pages built (MainFragment builds its page 500 ms after its view). */
    static ScreenSlidePagerActivity open(String serialNo, int row) {
        // The reader is launched with the tapped intent itself, so it gets the same extras that
        // the list put on it.
        ScreenSlidePagerActivity reader = Given.launch(ScreenSlidePagerActivity.class, tap(serialNo, row));
        // Idling 600 ms passes the page-build delay, so page text can be read at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return reader;
    }

    static String page(ScreenSlidePagerActivity reader, String codeId) {
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            // Matches the fragment whose code_id argument equals codeId and returns its joined
            // texts. The method returns null when no attached fragment has that id.
            if (codeId.equals(f.getArguments().getString("code_id"))) return Given.texts(f.getView());
        }
        return null;
    }

    static void option(ScreenSlidePagerActivity reader, int index) {
        // The tests use index 0 for copy, 1 for share, 2 for favourite, 3 for note and 4 for play,
        // as the checks after each call show.
        reader.actionBarView.findViewById(R.id.optionButton).performClick();
        shadowOf((AlertDialog) Given.dialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String clip() {
        ClipData data = Given.app().getSystemService(ClipboardManager.class).getPrimaryClip();
        // Null when nothing was put on the clipboard; the locked-chapter test relies on this to
        // prove that nothing was copied.
        return data == null ? null : data.getItemAt(0).getText().toString();
    }

    static String spoken() {
        // The last text handed to the shared engine, or null if nothing was spoken.
        return shadowOf(MyAudio.tts).getLastSpokenText();
    }

    static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // Flags 0 opens the file read-write without creating it. Column 0 of every row is
        // collected as a string, and try-with-resources closes both the cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.data.DataFolders.getUserDataFolder(Given.app()) + "User.db", null, 0);
             Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    static String shared(ScreenSlidePagerActivity reader) {
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        // Fails unless the next start is a chooser. The shared text is the EXTRA_TEXT of the
        // intent the chooser wraps.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void readerShowsTheSectionSwipesAndTheOptionDialogActs() {
        // In chapter 1, row 2 opens the reader at item 1 of three pages, the page whose code_id is
        // 2.
        ScreenSlidePagerActivity reader = open("1", 2);
        assertEquals(3, reader.pagerAdapter.getCount());
        assertEquals(1, reader.viewPager.getCurrentItem());
        assertTrue(page(reader, "2").contains("\"witness\" means a person"));

        reader.viewPager.setCurrentItem(2);
        // Page 2 is built after its own delay, so the test idles again before reading it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(page(reader, "3").contains("the days of the week"));

        // Copy writes the title, a blank line and then the body. Share sends that same text,
        // favourite stores section 3 under this chapter and title, and note saves the copied text.
        option(reader, 0);
        assertTrue(clip().startsWith("Facts the court may notice\n\n"));
        assertTrue(clip().contains("the days of the week"));
        option(reader, 1);
        assertEquals(clip(), shared(reader));
        option(reader, 2);
        assertEquals(List.of("3"), rows("SELECT SectionNum FROM tbl_Favorite WHERE RefSerialNo = '1' AND SectionDesc = 'Facts the court may notice'"));
        option(reader, 3);
        assertEquals(List.of(clip()), rows("SELECT MyNotes FROM tbl_Note"));
        option(reader, 4);
        // Play speaks a heading, then the title, then the body, each separated by a blank line.
        assertTrue(spoken().startsWith("Section 3\n\nFacts the court may notice\n\n"));
        assertTrue(spoken().contains("sunrise and sunset"));
    }

    @Test
    public void lockedChapterOptionsGiveTheNoticeUntilLicensed() {
        // Chapter 3 is locked. Its text still shows, but every option only raises the Info! notice
        // with its own message, and the negative button closes that notice.
        ScreenSlidePagerActivity reader = open("3", 1);
        assertTrue(page(reader, "6").contains("A primary copy is the document itself."));
        String[] labels = {reader.copyShareLockedMessage, reader.copyShareLockedMessage, reader.favoriteLockedMessage, reader.noteLockedMessage, reader.playLockedMessage};
        for (int i = 0; i < labels.length; i++) {
            option(reader, i);
            AlertDialog notice = (AlertDialog) Given.dialog();
            assertEquals("Info!", shadowOf(notice).getTitle().toString());
            assertEquals(labels[i], shadowOf(notice).getMessage().toString());
            notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        // None of the refused options copied, spoke, started or saved anything.
        assertNull(clip());
        assertNull(spoken());
        assertNull(shadowOf(reader).getNextStartedActivity());
        assertEquals(0, rows("SELECT 1 FROM tbl_Favorite UNION ALL SELECT 1 FROM tbl_Note").size());

        // The notice's positive button leads to EngInformationForm.
        option(reader, 0);
        ((AlertDialog) Given.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EngInformationForm.class.getName(), MenuTest.started(reader));

        // After Given.licensed, the same copy option works in this chapter.
        Given.licensed();
        option(reader, 0);
        assertTrue(clip().startsWith("Primary and secondary copies\n\n"));
    }

    static View paragraph(View view, String text) {
        // The paragraph is found by its tag, which must hold -div- and the text. A view that
        // merely displays matching text without such a tag is passed over, and the search runs
        // depth-first.
        if (view.getTag() != null && view.getTag().toString().contains("-div-") && view.getTag().toString().contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = paragraph(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static AlertDialog longPress(ScreenSlidePagerActivity reader, String text) {
        // The long click must be handled, shown by a true return, before the dialog that follows
        // is returned.
        assertTrue(paragraph(reader.viewPager, text).performLongClick());
        return (AlertDialog) Given.dialog();
    }

    @Test
    public void paragraphLongPressOffersItsActions() {
        ScreenSlidePagerActivity reader = open("1", 2);
        AlertDialog actions = longPress(reader, "\"witness\" means");
        // The four actions, in order, are copy, share, speak and note.
        assertEquals(4, actions.getListView().getAdapter().getCount());
        assertTrue(Given.texts(actions.getWindow().getDecorView()).contains("Select an action"));
        shadowOf(actions).clickOnItem(0);
        // Copy gives the paragraph's text after two newlines.
        assertEquals("\n\n(b) \"witness\" means a person who tells the court what he or she saw, heard or knows;", clip());
        shadowOf(longPress(reader, "\"witness\" means")).clickOnItem(1);
        assertEquals(clip(), shared(reader));
        shadowOf(longPress(reader, "\"witness\" means")).clickOnItem(2);
        // Speak reads the label (b) on its own line before the text.
        assertEquals("(b)\n\"witness\" means a person who tells the court what he or she saw, heard or knows;", spoken());
        shadowOf(longPress(reader, "\"witness\" means")).clickOnItem(3);
        assertEquals(List.of(clip()), rows("SELECT MyNotes FROM tbl_Note"));

        // Another chapter, offline: each action gives its notice.
        reader = open("3", 1);
        // Removing the active network makes the device offline.
        shadowOf(reader.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Each action index maps to the message that its notice shows.
        int[] notices = {R.string.makebookmark_displaywitness, R.string.makebookmark_displaywitness, R.string.makebookmark_delete, R.string.makebookmark_edit};
        for (int i = 0; i < notices.length; i++) {
            shadowOf(longPress(reader, "A primary copy")).clickOnItem(i);
            assertEquals(reader.getString(notices[i]), shadowOf((AlertDialog) Given.dialog()).getMessage().toString());
        }
        // The spoken text and the single note are still the chapter 1 ones, so the refused actions
        // added nothing.
        assertTrue(spoken().startsWith("(b)"));
        assertEquals(1, rows("SELECT 1 FROM tbl_Note").size());
    }

    static void speakUntilFabShows(ScreenSlidePagerActivity reader) {
        reader.actionBarView.findViewById(R.id.optionButton).performClick();
        shadowOf((AlertDialog) Given.dialog()).clickOnItem(4);
        // After play is chosen without a full idle, queued tasks run one at a time until the fab
        // shows. The cap of 20 makes a fab that never shows fail the assertion instead of looping
        // forever.
        for (int i = 0; i < 20 && reader.fab.getVisibility() != View.VISIBLE; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, reader.fab.getVisibility());
        assertTrue(MyAudio.tts.isSpeaking());
    }

    @Test
    @Config(shadows = SpeakingTts.class)
    public void fabStopsTheSpeech() {
        // A controller is kept so that the reader can be paused later.
        ActivityController<ScreenSlidePagerActivity> controller = Robolectric.buildActivity(ScreenSlidePagerActivity.class, tap("1", 1)).setup();
        ScreenSlidePagerActivity reader = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("hidden until speech starts", View.GONE, reader.fab.getVisibility());
        // Speech that runs to its end hides the fab.
        option(reader, 4);
        assertEquals(View.GONE, reader.fab.getVisibility());
        // While the engine speaks the fab shows, and a tap stops the speech.
        speakUntilFabShows(reader);
        reader.fab.performClick();
        // The tap marks the engine as stopped and hides the fab again.
        assertTrue(shadowOf(MyAudio.tts).isStopped());
        assertEquals(View.GONE, reader.fab.getVisibility());
        // Speech started again stops when the reader leaves the screen.
        speakUntilFabShows(reader);
        controller.pause();
        // Pausing alone is enough to stop the engine.
        assertTrue(shadowOf(MyAudio.tts).isStopped());
    }
}
