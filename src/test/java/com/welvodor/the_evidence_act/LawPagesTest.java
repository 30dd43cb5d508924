/*
 * Robolectric tests for the amended-law and directive menus, the Unit_1 page built row by row from
 * a table, long-press actions on a paragraph, and downloading a page picture from a local
 * ContentServer. Pages give each row a view id, which the tests use to reach single rows and their
 * cells. A menu tap opens a page only after Given.licensed, or when the "ad_qualify" preference is
 * set and the checked data file exists. Otherwise it shows the waiting toast. The server field and
 * the "content.server" property are shared with tearDown, which stops the server and clears the
 * property after each test.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.analytics.AccessControl;
import app.core.PreferenceStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stand.ContentServer;

/** Job 7: amended laws and directives, their pages, paragraph actions and the picture download. */
@RunWith(RobolectricTestRunner.class)
public class LawPagesTest {

    /**
     * Only the picture test starts a server; in the other tests the field stays null, which
     * tearDown checks for.
     */
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        Given.contentSetUp();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        // Clearing the property keeps later tests from pointing the app at a server that has
        // stopped.
        System.clearProperty("content.server");
    }

    static void tap(Activity menu, int position) {
        ListView list = menu.findViewById(R.id.menu_listview_id);
        // Does not idle the looper; callers read the started intent or the toast straight
        // afterwards.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static Activity page(String refNo, String table) {
        // Launches Unit_1 directly, without going through a menu, so the menu's access gate plays
        // no part in these page tests.
        Intent intent = new Intent().putExtra("refNo", refNo).putExtra("LawTitle", "Law " + refNo).putExtra("TableName", table);
        return Given.launch(Unit_1.class, intent);
    }

    @Test
    public void amendedLawAndDirectiveListsOpenTheirStyledPages() throws Exception {
        // Marks the paid setup as done, so menu taps open pages; the next test shows taps refused
        // without it.
        Given.licensed();
        Activity menu = Given.launch(MenuLawsAmendedActivity.class, new Intent());
        String rows = Given.texts(menu.findViewById(R.id.menu_listview_id));
        assertTrue(rows, rows.contains("The Evidence (Amendment) Law\nAdds a clause to section 2"));
        assertTrue(rows, rows.contains("The Evidence (Second Amendment) Law\nAdds a map of court districts"));
        tap(menu, 0);
        Activity law = Given.next(menu);
        assertTrue(law instanceof Unit_1);
        String page = Given.texts(law.getWindow().getDecorView());
        // texts joins views with newlines, so the blank line means an empty text sits between the
        // title and the law number.
        assertTrue(page, page.contains("The Evidence (Amendment) Law\n\n(Law No. 1/2021)\n"));
        assertTrue(page, page.contains("1.\nThis Law may be called the Evidence (Amendment) Law."));
        // The page holds only the tapped law, not the other entries of the menu.
        assertFalse(page, page.contains("The Evidence (Second Amendment) Law"));
        // alg_center_bold: centred bold text
        TextView heading = (TextView) ((LinearLayout) law.findViewById(1001)).getChildAt(1);
        // Masks the gravity so only its horizontal part is compared, whatever vertical flags are
        // set.
        assertEquals(Gravity.CENTER_HORIZONTAL, heading.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Typeface.BOLD, heading.getTypeface().getStyle() & Typeface.BOLD);
        // style 1: code right-aligned in 110 px
        TextView code = (TextView) ((LinearLayout) law.findViewById(1004)).getChildAt(0);
        assertEquals(110, code.getMinWidth());
        // the empty row 5 (code "2", style 1) is carried as a leading cell of row 6, indented 60
        assertNull(law.findViewById(1005));
        LinearLayout carried = law.findViewById(1006);
        assertEquals("2", ((TextView) carried.getChildAt(0)).getText().toString());
        assertEquals(60, ((LinearLayout.LayoutParams) carried.getLayoutParams()).leftMargin);
        // style 3: indented 240
        assertEquals(240, ((LinearLayout.LayoutParams) law.findViewById(1007).getLayoutParams()).leftMargin);

        Activity directives = Given.launch(MenuDirectivesActivity.class, new Intent());
        rows = Given.texts(directives.findViewById(R.id.menu_listview_id));
        assertTrue(rows, rows.contains("Directive on Electronic Records\nKeeping electronic records"));
        tap(directives, 1);
        Activity directive = Given.next(directives);
        page = Given.texts(directive.getWindow().getDecorView());
        assertTrue(page, page.contains("1.\nElectronic records shall be kept on two separate devices."));
        assertFalse(page, page.contains("daily list"));
        // Row 1004 of the directive holds its issuing note in the second cell, which its style
        // colours blue.
        TextView blue = (TextView) ((LinearLayout) directive.findViewById(1004)).getChildAt(1);
        assertEquals("Issued by the Office of the Chief Judge.", blue.getText().toString());
        assertEquals(Color.BLUE, blue.getCurrentTextColor());
    }

    @Test
    public void withoutAccessTheWaitingMessageShowsUnlessAnAdWasWatchedAndTheDataIsThere() throws Exception {
        String waiting = Given.app().getString(R.string.ad_waiting_msg);
        // Both menus use the same gate. Each pass resets "ad_qualify" at the end so the next menu
        // starts locked again.
        for (Class<? extends Activity> type : new Class[]{MenuLawsAmendedActivity.class, MenuDirectivesActivity.class}) {
            Activity menu = Given.launch(type, new Intent());
            tap(menu, 0);
            // Without access, row 0 starts nothing and shows only the waiting toast.
            assertNull(shadowOf(menu).getNextStartedActivity());
            assertEquals(waiting, ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();

            // With "ad_qualify" set, row 1 opens its page with refNo "2". Because the toasts were
            // reset just before, the null check confirms no new toast appeared.
            new PreferenceStore(menu).putBoolean("ad_qualify", true);
            tap(menu, 1);
            Intent open = shadowOf(menu).getNextStartedActivity();
            assertEquals(Unit_1.class.getName(), open.getComponent().getClassName());
            assertEquals("2", open.getStringExtra("refNo"));
            assertNull(ShadowToast.getTextOfLatestToast());
            new PreferenceStore(menu).putBoolean("ad_qualify", false);
        }
        // with "ad_qualify" the page opens only while the data file it checks exists
        new PreferenceStore(Given.app()).putBoolean("ad_qualify", true);
        // The checked data file lies in the folder AccessControl gives for "4". Deleting it makes
        // the check fail even with "ad_qualify" set.
        String folder = AccessControl.getFolderPath(Given.app(), "4");
        assertTrue(new File(folder, "TheEvidenceAct_Eng.db").delete());
        Activity amended = Given.launch(MenuLawsAmendedActivity.class, new Intent());
        tap(amended, 0);
        assertNull(shadowOf(amended).getNextStartedActivity());
        assertEquals(waiting, ShadowToast.getTextOfLatestToast());
    }

    static SQLiteDatabase userDb() {
        return SQLiteDatabase.openDatabase(app.data.DataFolders.getUserDataFolder(Given.app()) + "User.db", null, SQLiteDatabase.OPEN_READONLY);
    }

    static void choose(Activity law, int row, int which) {
        // Long-presses the row view with the given id, which opens the action dialog.
        law.findViewById(row).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) Given.dialog();
        // Fixes the item order, so which 0 copies, 1 shares and 2 adds a note.
        assertEquals("Select an action\nCopy\nShare\nAdd to My Notes\n", Given.texts(dialog.getWindow().getDecorView()));
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paragraphLongPressCopiesSharesAndAddsANoteWhileConnected() throws Exception {
        String text = "This Law may be called the Evidence (Amendment) Law.";
        Activity law = page("1", "tbl_Amend");
        ClipboardManager clipboard = (ClipboardManager) law.getSystemService(Context.CLIPBOARD_SERVICE);
        choose(law, 1004, 0);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());

        choose(law, 1004, 1);
        // Share goes through a chooser whose inner SEND intent carries the paragraph text.
        Intent chooser = shadowOf(law).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));

        choose(law, 1004, 2);
        // The confirmation appears among the page's own views, not as a toast.
        assertTrue(Given.texts(law.getWindow().getDecorView()).contains("Successfully Added!"));
        try (SQLiteDatabase user = userDb()) {
            assertEquals(text + "|English", DatabaseUtils.stringForQuery(user, "SELECT group_concat(MyNotes || '|' || Mode) FROM tbl_Note", null));
        }

        // without a connection each action shows the notice and does nothing
        shadowOf((ConnectivityManager) law.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Seeds the clipboard so the check below shows the offline copy action did not overwrite
        // it.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "before"));
        for (int which = 0; which < 3; which++) {
            choose(law, 1006, which);
            AlertDialog notice = (AlertDialog) Given.dialog();
            assertTrue(Given.texts(notice.getWindow().getDecorView()).contains("Please connect to the internet and try again."));
            notice.dismiss();
        }
        assertEquals("before", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(law).getNextStartedActivity());
        try (SQLiteDatabase user = userDb()) {
            // Only the note added while connected is stored.
            assertEquals(1, DatabaseUtils.queryNumEntries(user, "tbl_Note"));
        }
    }

    @Test
    public void pictureRowDownloadsItsImageOnceAndShowsItFromTheFileAfterwards() throws Exception {
        File content = Files.createTempDirectory("content").toFile();
        File served = new File(content, "images/amend_map.png");
        served.getParentFile().mkdirs();
        // Serves a 3 by 2 PNG from a temporary folder, so the size checks below can tell the
        // downloaded bitmap apart.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", served);
        server = new ContentServer(content);
        System.setProperty("content.server", server.start());
        // The downloaded picture is expected under the app's files folder, named after the
        // picture.
        File cached = new File(Given.app().getFilesDir(), "amend_map.png");
        NotificationManager notes = (NotificationManager) Given.app().getSystemService(Context.NOTIFICATION_SERVICE);

        // a picture the server lacks: nothing is saved and the row can be tapped again
        assertTrue(served.renameTo(new File(content, "kept.png")));
        Activity law = page("2", "tbl_Amend");
        ImageView picture = law.findViewById(4);
        // The picture view's tag pairs the picture name with the row number, matching its view id
        // 4.
        assertEquals("amend_map|4", picture.getTag());
        assertNull(picture.getDrawable());
        picture.performClick();
        // A notification shows while the download runs. Its removal is what waitFor uses to tell
        // when the background work has ended.
        assertEquals(1, shadowOf(notes).size());
        // waitFor keeps idling the main looper while polling, because the download runs on another
        // thread and posts its result back.
        Given.waitFor(() -> shadowOf(notes).size() == 0);
        assertFalse(cached.exists());

        assertTrue(new File(content, "kept.png").renameTo(served));
        picture.performClick();
        Given.waitFor(() -> cached.exists() && shadowOf(notes).size() == 0);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(3, shown.getWidth());
        assertEquals(2, shown.getHeight());
        // The saved file matches the served bytes exactly.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(cached.toPath()));

        // the next open shows the saved file without asking the server
        served.delete();
        ImageView again = page("2", "tbl_Amend").findViewById(4);
        assertEquals(3, ((BitmapDrawable) again.getDrawable()).getBitmap().getWidth());
        again.performClick();
        // With no notification after the tap, no new download was started for a picture already
        // saved.
        assertEquals(0, shadowOf(notes).size());
    }
}
