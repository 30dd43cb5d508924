package com.welvodor.the_evidence_act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import app.analytics.AccessControl;
import app.core.PreferenceStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stand.ContentServer;

/** Job 2: the free pack screen, the paid pack screen and the server download that replaces them. */
@RunWith(RobolectricTestRunner.class)
public class ContentSetupTest {

    final Context ctx = Given.app();
    final String folderBefore = AccessControl.folderNum;
    ContentServer server;

    @After
    public void reset() {
        System.clearProperty("asset.packs.dir");
        System.clearProperty("content.server");
        if (server != null) server.stop();
        AccessControl.folderNum = folderBefore;
    }

    // A zip of (name, bytes) pairs, AES-encrypted when a password is given.
    static void zip(File to, String password, Object... entries) throws Exception {
        to.getParentFile().mkdirs();
        to.delete();
        try (ZipFile zip = new ZipFile(to, password == null ? null : password.toCharArray())) {
            for (int i = 0; i < entries.length; i += 2) {
                ZipParameters p = new ZipParameters();
                p.setFileNameInZip((String) entries[i]);
                p.setEncryptFiles(password != null);
                p.setEncryptionMethod(EncryptionMethod.AES);
                zip.addStream(new ByteArrayInputStream((byte[]) entries[i + 1]), p);
            }
        }
    }

    static File packs(String pack) throws Exception {
        File dir = Files.createTempDirectory("packs").toFile();
        System.setProperty("asset.packs.dir", dir.getPath());
        return new File(dir, pack);
    }

    static AlertDialog shownDialog() throws Exception {
        Given.waitFor(() -> Given.dialog() != null && Given.dialog().isShowing());
        return (AlertDialog) Given.dialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freePackPresentEndsWhereTheBlankedZipNameLeavesIt() throws Exception {
        zip(new File(packs("extra_files_a"), "content.zip"), null, "pass.txt", "abcdefghijkl\n".getBytes());
        EPSE_Ads_Pad pad = Given.launch(EPSE_Ads_Pad.class, new Intent());
        assertTrue(pad.messageView.getText().toString().contains("Please wait"));

        AlertDialog info = shownDialog();
        assertTrue(StartTest.texts(info).contains("Unable to complete the setup."));
        assertEquals("Downloading Setup Files .... ", pad.subMessageView.getText().toString());
        assertNull(new PreferenceStore(ctx).getString("key_4"));
        click(info, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(pad.isFinishing());
        assertNull(shadowOf(pad).getNextStartedActivity());
    }

    @Test
    public void thirdGivenUpAttemptHandsOverToTheServerDownloadThenTheMenuOpens() throws Exception {
        // The pack: a chapter database (padded, so that the download takes many reads) and pass.txt.
        File content = Files.createTempDirectory("content").toFile();
        File eng = new File(content, "TheEvidenceAct_Eng.db");
        Given.copyAsset("TheEvidenceAct_Eng.db", eng);
        byte[] padding = new byte[300_000];
        new Random(1).nextBytes(padding);
        SQLiteDatabase padded = SQLiteDatabase.openDatabase(eng.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        padded.execSQL("CREATE TABLE padding (data BLOB)");
        padded.execSQL("INSERT INTO padding VALUES (?)", new Object[]{padding});
        padded.close();
        byte[] db = Files.readAllBytes(eng.toPath());
        zip(new File(content, "db_paid.zip"), null, "TheEvidenceAct_Eng.db", db, "pass.txt", "abcdefghijkl\n".getBytes());
        server = new ContentServer(content);
        System.setProperty("content.server", server.start());
        packs("extra_files_a");
        AccessControl.logEvent(ctx, "FailedCount", "2");

        // The pack is not there: the screen says so, and the user gives up.
        EPSE_Ads_Pad pad = Given.launch(EPSE_Ads_Pad.class, new Intent());
        assertTrue(StartTest.texts(shownDialog()).contains("Unable to download the setup files"));
        pad.onBackPressed();
        AlertDialog leave = (AlertDialog) Given.dialog();
        assertTrue(StartTest.texts(leave).contains("Stop the download and leave this screen?"));
        click(leave, DialogInterface.BUTTON_POSITIVE);
        assertEquals("3", AccessControl.getValue(ctx, "FailedCount"));
        assertTrue(pad.isFinishing());

        EPSE_Ads_Pad again = Given.launch(EPSE_Ads_Pad.class, new Intent());
        assertTrue(again.isFinishing());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(S_SetupDbs.class.getName(), next.getComponent().getClassName());
        // The screen's texts are watched from its creation on (its handler runs only when the main looper does).
        ActivityController<S_SetupDbs> controller = Robolectric.buildActivity(S_SetupDbs.class, next).create();
        S_SetupDbs setup = controller.get();
        List<String> shown = new ArrayList<>();
        setup.statusText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        controller.start().postCreate(null).resume().visible();
        AlertDialog done = shownDialog();
        assertTrue(StartTest.texts(done).contains("Download Complete!"));
        assertEquals("Starting Download!", shown.get(0));
        assertTrue(shown.toString(), shown.stream().filter(t -> t.matches("Downloading Setup Files \\.{4} \\d+%")).count() > 2);
        assertTrue(shown.toString(), shown.contains("Downloading Setup Files .... 100%"));
        String folder = String.valueOf(Integer.parseInt(folderBefore) + 1);
        assertEquals(folder, AccessControl.getValue(ctx, "FolderNum"));
        File dir = new File(AccessControl.getFolderPath(ctx, folder));
        assertArrayEquals(db, Files.readAllBytes(new File(dir, "TheEvidenceAct_Eng.db").toPath()));
        assertFalse(new File(dir, "db_paid.zip").exists());
        assertEquals("abcdefghijkl", new PreferenceStore(ctx).getString("key_4"));
        assertFalse(new File(dir, "pass.txt").exists());
        click(done, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(setup.isFinishing());

        // The next start (the notification prompt answered "No" before) opens the menu with the chapters.
        AccessControl.logEvent(ctx, "do_not_notify", "Yes");
        S_SplashActivity splash = Given.launch(S_SplashActivity.class, new Intent());
        Given.waitFor(splash::isFinishing);
        MenuMainActivity menu = (MenuMainActivity) Given.next(splash);
        assertEquals("Chapter I\nPreliminary\n", MenuTest.row(menu.findViewById(R.id.menu_listview_id), 0));
    }

    @Test
    public void failedServerDownloadKeepsTheDataFolder() throws Exception {
        File content = Files.createTempDirectory("content").toFile();
        server = new ContentServer(content);
        System.setProperty("content.server", server.start());
        S_SetupDbs setup = Given.launch(S_SetupDbs.class, new Intent());
        AlertDialog info = shownDialog();
        assertTrue(StartTest.texts(info).contains("Unable to complete the setup."));
        assertEquals("", AccessControl.getValue(ctx, "FolderNum"));
        assertEquals(folderBefore, AccessControl.folderNum);
        click(info, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(setup.isFinishing());

        // A pack without pass.txt brings no key_4: the setup fails too.
        zip(new File(content, "db_paid.zip"), null, "TheEvidenceAct_Eng.db", "db".getBytes());
        Given.launch(S_SetupDbs.class, new Intent());
        Given.waitFor(() -> Given.dialog() != info && Given.dialog().isShowing());
        assertTrue(StartTest.texts((AlertDialog) Given.dialog()).contains("Unable to complete the setup."));
        assertEquals("", AccessControl.getValue(ctx, "FolderNum"));
        assertNull(new PreferenceStore(ctx).getString("key_4"));
    }

    @Test
    public void aClosedPackScreenGetsNoMorePackUpdates() throws Exception {
        packs("extra_files_p");
        ActivityController<EPSE_Pad> controller = Robolectric.buildActivity(EPSE_Pad.class).setup();
        EPSE_Pad pad = controller.get();
        shownDialog();
        int dialogs = ShadowDialog.getShownDialogs().size();
        controller.pause().stop().destroy();
        pad.packManager.fetch(Collections.singletonList("extra_files_p"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    // paid.zip as the paid pack brings it: pass.txt (line 2 = access_key) and access_keys.db.
    void paidPack(String password, boolean withKeys) throws Exception {
        File keys = new File(Files.createTempDirectory("keys").toFile(), "access_keys.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(keys, null);
        db.execSQL("CREATE TABLE tbl_Keys (KeyName TEXT, KeyValue TEXT)");
        db.execSQL("INSERT INTO tbl_Keys VALUES ('temp_pass', 'db-secret'), ('key_5', 'key_6'), ('temp_pass_1', 'second')");
        db.close();
        byte[] pass = "first line\naccess-123\n".getBytes();
        File zip = new File(packs("extra_files_p"), "paid.zip");
        if (withKeys) zip(zip, password, "pass.txt", pass, "access_keys.db", Files.readAllBytes(keys.toPath()));
        else zip(zip, password, "pass.txt", pass);
    }

    @Test
    public void paidPackSetsUpThePaidContent() throws Exception {
        PreferenceStore store = new PreferenceStore(ctx);
        store.putString("zip_pass", "zp-1");
        paidPack("zp-1", true);
        EPSE_Pad pad = Given.launch(EPSE_Pad.class, new Intent());
        Given.waitFor(pad::isFinishing);

        assertEquals("Done", AccessControl.getValue(ctx, "Db_Status"));
        assertTrue(AccessControl.isLicensed(ctx));
        assertEquals("YES", AccessControl.getValue(ctx, "REFRESH"));
        assertEquals("OFF", AccessControl.getValue(ctx, "ForceDownload"));
        assertEquals("5", AccessControl.getValue(ctx, "FolderNum"));
        assertEquals("access-123", store.getString("access_key"));
        assertEquals("db-secret", store.getString("key_6"));
        assertEquals("second", store.getString("value_one"));
        assertNull(store.getString("temp_pass"));
        assertNull(store.getString("temp_pass_1"));
        File five = new File(AccessControl.getFolderPath(ctx, "5"));
        assertFalse(new File(five, "pass.txt").exists());
        assertFalse(new File(five, "access_keys.db").exists());
    }

    @Test
    public void paidPackWithAWrongPasswordOrNoKeysLeavesTheAppUnpaid() throws Exception {
        new PreferenceStore(ctx).putString("zip_pass", "zp-1");
        paidPack("other", true);
        EPSE_Pad pad = Given.launch(EPSE_Pad.class, new Intent());
        AlertDialog info = shownDialog();
        assertTrue(StartTest.texts(info).contains("Unable to complete the setup."));
        click(info, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(pad.isFinishing());
        assertFalse(AccessControl.isLicensed(ctx));

        paidPack("zp-1", false);
        EPSE_Pad again = Given.launch(EPSE_Pad.class, new Intent());
        Given.waitFor(() -> again.subMessageView.getText().toString().equals("Unable to complete the setup."));
        assertFalse(AccessControl.isLicensed(ctx));
        assertEquals("", AccessControl.getValue(ctx, "FolderNum"));
        assertFalse(again.isFinishing());
    }
}
