/*
 * Robolectric tests of the chapter menu and a chapter's section list. Each test launches a screen,
 * drives it through list clicks, dialog item clicks or lifecycle steps, and then checks what the
 * screen shows and which activity it starts next. The static helpers click, started and title are
 * also used by the reader and search tests. Every click is followed by idling the main looper, so
 * that work the screen posted has run before the assertions.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.analytics.AccessControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: the chapter menu, its "Select to do" dialog and sound button, and a chapter's section list. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Runs before every test, so each one starts from the content that Given.contentSetUp
     * prepares.
     */
    @Before
    public void setUp() throws Exception {
        Given.contentSetUp();
    }

    /**
     * Builds the row view from the adapter and passes it with the position as both the position
     * and the id. Idling afterwards lets a dialog or a started activity exist before the test
     * reads it.
     */
    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Renders a fresh view for the row and joins its texts. The expected values, such as "Chapter
     * I\nPreliminary\n", show that each text is followed by a newline.
     */
    static String row(ListView list, int position) {
        return Given.texts(list.getAdapter().getView(position, null, list));
    }

    /** The class (or else the action) of the activity that the screen started last; null if none. */
    static Object started(Activity from) {
        // Takes the intent off the shadow's queue, so a second call returns the following start,
        // or null once none are left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An explicit intent gives its class name, which tests compare with Class.getName(). An
        // implicit one, such as a view or chooser intent, gives its action.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * The activity must be an AppCompatActivity with a custom action bar view holding the id;
     * otherwise a cast or lookup throws.
     */
    static String title(Activity activity, int id) {
        return ((TextView) ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getCustomView().findViewById(id)).getText().toString();
    }

    @Test
    public void menuListsChaptersAndATapOpensTheChapter() {
        MenuMainActivity menu = Given.launch(MenuMainActivity.class, null);
        ListView list = menu.findViewById(R.id.menu_listview_id);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Chapter I\nPreliminary\n", row(list, 0));
        assertEquals("Chapter III\nProof by Documents\n", row(list, 2));
        click(list, 1);
        assertEquals("Chapter II", title(Given.next(menu), R.id.title_id));
    }

    @Test
    public void sectionListHasHeaderFirstAndASectionOpensTheReader() {
        // The extras name the chapter. Row 0 is a header that shows the description, and row 2 is
        // the second section, Section 5.
        Intent intent = new Intent().putExtra("serial_no", "2").putExtra("chater_no", "Chapter II").putExtra("desc_name", "Relevancy of Facts");
        MenuMainActivity2 chapter = Given.launch(MenuMainActivity2.class, intent);
        ListView list = chapter.findViewById(R.id.menu_listview_id);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Relevancy of Facts\n", row(list, 0));
        assertEquals("Section 5\nStatements made out of court\n", row(list, 2));
        click(list, 0);
        // A tap on the header row starts nothing.
        assertNull(started(chapter));
        click(list, 2);
        ScreenSlidePagerActivity reader = (ScreenSlidePagerActivity) Given.next(chapter);
        // Section row 2 opens the reader at pager item 1, so the header row is not a page.
        assertEquals(1, reader.viewPager.getCurrentItem());
        assertEquals("Section 5", title(reader, R.id.mainTitle));
    }

    @Test
    public void selectToDoEntriesOpenTheirScreensAndSoundButtonShowsTheHint() {
        MenuMainActivity menu = Given.launch(MenuMainActivity.class, null);
        // Each pair holds a dialog row label and what tapping that row starts: a class for a
        // screen of the app, an intent action for an outside one, or null where no activity is
        // started.
        Object[][] expected = {{"Search by section number", null}, {"More apps", Intent.ACTION_VIEW},
                {"Share this app", Intent.ACTION_CHOOSER}, {"About us", AboutUs.class}, {"Info", EngInformationForm.class},
                {"Amended laws", MenuLawsAmendedActivity.class}, {"Directives", MenuDirectivesActivity.class},
                {"Settings", Setting.class}, {"Convert", null}, {"Privacy policy", Intent.ACTION_VIEW},
                {"My Favourites", MyFavorite.class}, {"My Notes", MyNoteList.class}};
        for (int i = 0; i < expected.length; i++) {
            // The fab is clicked on every pass, so that a fresh dialog is shown for row i.
            menu.fab.performClick();
            AlertDialog dialog = (AlertDialog) Given.dialog();
            assertEquals("Select to do", shadowOf(dialog).getTitle().toString());
            assertEquals(expected[i][0] + "\n", row(dialog.getListView(), i));
            shadowOf(dialog).clickOnItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            Object want = expected[i][1];
            // Class entries are turned into names so that they match what started() returns for
            // explicit intents.
            assertEquals(want instanceof Class ? ((Class<?>) want).getName() : want, started(menu));
        }
        // After the loop, the sound button in the action bar shows the language-switch hint as a
        // toast.
        menu.getSupportActionBar().getCustomView().findViewById(R.id.btn_sound_id).performClick();
        assertEquals(menu.getString(R.string.switch_language), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectToDoRowsAllShowALabelInMyanmar() {
        // Myanmar is stored as the Version before the menu is launched, so the menu starts in it.
        AccessControl.logEvent(Given.app(), "Version", "Myanmar");
        MenuMainActivity menu = Given.launch(MenuMainActivity.class, null);
        menu.fab.performClick();
        ListView list = ((AlertDialog) Given.dialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row needs non-blank text; the message names the row that failed.
            assertNotEquals("row " + i, "", row(list, i).trim());
        }
        // Row 8 keeps its English label in Myanmar.
        assertEquals("Convert\n", row(list, 8));
    }

    @Test
    public void fontChangeInSettingReloadsTheMenuOnReturn() {
        // setup runs create, start and resume. The controller is kept so that a return to the menu
        // can be replayed.
        ActivityController<MenuMainActivity> controller = Robolectric.buildActivity(MenuMainActivity.class).setup();
        MenuMainActivity menu = controller.get();
        // The adapter object tells whether the list was rebuilt: the same instance means no
        // reload.
        Object adapter = menu.menuAdapter;
        // Nothing changed: the return keeps the list.
        controller.pause().stop().restart().start().resume();
        assertSame(adapter, menu.menuAdapter);
        assertNull(started(menu));

        // A font size chosen in Setting: the list is reloaded in the new size.
        Given.launch(Setting.class, null).fontSize21Radio.performClick();
        controller.pause().stop().restart().start().resume();
        assertNotSame(adapter, menu.menuAdapter);
        ListView list = menu.findViewById(R.id.menu_listview_id);
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.menu_row_title);
        // getTextSize is in pixels, so 21 sp is compared as 21 times scaledDensity; at a density
        // of 2 that is 42.0, within 0.01.
        assertEquals(21 * menu.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01);
        // After the reload, REFRESH reads No and the menu is still running rather than finishing.
        assertEquals("No", AccessControl.getValue(menu, "REFRESH"));
        assertFalse(menu.isFinishing());
    }
}
