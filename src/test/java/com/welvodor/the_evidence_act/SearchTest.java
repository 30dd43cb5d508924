/*
 * Robolectric tests of the two searches opened from the menu's Select to do dialog. setUp prepares
 * the content, marks the app licensed and launches the menu. The helpers walk from the fab to the
 * first dialog row and then to the choice. Section search picks a number from a list and opens the
 * reader. Word search types into an input dialog, launches the results screen from the started
 * intent, and opens the reader from a result row.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: search by section number and by words, from the main menu's "Select to do" dialog. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * A fresh menu for each test; the helpers read dialogs and started intents from it.
     */
    MenuMainActivity menu;

    @Before
    public void setUp() throws Exception {
        Given.contentSetUp();
        Given.licensed();
        menu = Given.launch(MenuMainActivity.class, null);
    }

    /** fab, "SearchSection", then "Section" (0) or "Words" (1). */
    AlertDialog search(int which) {
        menu.fab.performClick();
        shadowOf((AlertDialog) Given.dialog()).clickOnItem(0);
        shadowOf((AlertDialog) Given.dialog()).clickOnItem(which);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the chosen dialog be created before it is read back: the number list for 0,
        // or the word input for 1.
        return (AlertDialog) Given.dialog();
    }

    /** The words typed into the input dialog and OK pressed: the results screen, or null when none opened. */
    SearchResultActivity words(String text) {
        AlertDialog input = search(1);
        ((EditText) input.findViewById(R.id.vw_edt)).setText(text);
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When OK starts no activity the method returns null; otherwise the results screen is
        // launched with that same intent.
        Intent next = shadowOf(menu).getNextStartedActivity();
        return next == null ? null : Given.launch(SearchResultActivity.class, next);
    }

    static ScreenSlidePagerActivity reader(android.app.Activity from) {
        // The activity started from the given screen is taken as the reader, then the test idles
        // past its page build.
        ScreenSlidePagerActivity reader = (ScreenSlidePagerActivity) Given.next(from);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        return reader;
    }

    @Test
    public void sectionNumberFromTheListOpensTheReaderOnIt() {
        AlertDialog list = search(0);
        assertEquals("Select section number", shadowOf(list).getTitle().toString());
        ListView rows = list.getListView();
        // Eight section numbers are offered.
        assertEquals(8, rows.getAdapter().getCount());
        int five = -1;
        // The loop keeps the last row whose text contains 5.
        for (int i = 0; i < 8; i++) if (Given.texts(rows.getAdapter().getView(i, null, rows)).contains("5")) five = i;
        shadowOf(list).clickOnItem(five);
        ScreenSlidePagerActivity reader = reader(menu);
        assertEquals("5", reader.currentCodeId);
        // Section 5 belongs to chapter 2, so the reader carries serial number 2.
        assertEquals("2", reader.serialNo);
        assertTrue(ReaderTest.page(reader, "5").contains("A statement made outside the court"));
    }

    @Test
    public void wordsListEverySectionHoldingThemAndATapOpensThatSection() {
        SearchResultActivity results = words("witness");
        // The title counts the matches: two sections hold the word witness.
        assertEquals("Found sections (2)", MenuTest.title(results, R.id.mainTitle));
        ListFragment fragment = (ListFragment) results.getFragmentManager().findFragmentById(R.id.fragment_container);
        ListView list = fragment.getListView();
        assertEquals(2, list.getAdapter().getCount());
        String first = Given.texts(list.getAdapter().getView(0, null, list));
        String second = Given.texts(list.getAdapter().getView(1, null, list));
        // Each row shows the section label followed by a snippet that starts at the found word.
        assertTrue(first, first.startsWith("Section 2\nwitness\" means a person who tells the court"));
        assertTrue(second, second.startsWith("Section 5\nwitness or cannot be found."));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ScreenSlidePagerActivity reader = reader(results);
        assertEquals("5", reader.currentCodeId);
        // The reader opens on the tapped section, number 5, and is given the searched words.
        assertEquals("witness", reader.searchWords);
        assertTrue(ReaderTest.page(reader, "5").contains("called as a witness or cannot be found"));
    }

    @Test
    public void noMatchEmptyInputAndNoAccess() {
        // With no match nothing is started, and Not Found! shows on the menu's window.
        assertNull(words("zebra"));
        assertTrue(Given.texts(menu.getWindow().getDecorView()).contains("Not Found!"));

        // Empty words match every section.
        assertEquals("Found sections (8)", MenuTest.title(words(""), R.id.mainTitle));

        // Without access neither search opens.
        menu.getSharedPreferences("MenuMainActivity", 0).edit().remove("Db_Status").commit();
        for (int which = 0; which < 2; which++) {
            assertFalse(search(which).isShowing());
            assertEquals(menu.getString(R.string.str_error5), ShadowToast.getTextOfLatestToast());
        }
    }
}
