/*
 * Drives the app from one JUnit test with no knowledge of its inner workings. start() prepares
 * servers and preferences, then polls until nothing new has appeared for a set time, and hands
 * each new activity or dialog window to report(). report() lays the view tree out at a fixed phone
 * size, prints the texts found by the recursive collect() walk and writes a numbered PNG. The
 * shots counter is the only state shared across these calls.
 */
package com.welvodor.the_evidence_act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stand.ContentServer;
import stand.LicenceServer;

/**
 * The start command (README): plays the Android host for the app under Robolectric. It starts the
 * stand-in servers on 127.0.0.1, places the data state given in -Dapp.state ("File:key=value;..."
 * for the preference files "MenuMainActivity" and "PreferenceStore"), launches the launcher
 * activity, then lets the app run its course: it idles the main looper, starts each activity the
 * app asks for and reports every screen and dialog that comes up (activity, visible texts, PNG
 * under target/start/). It calls no app method.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Pre-incremented by report(), so the first screenshot is 01 and the file names sort in the
     * order the screens appeared.
     */
    int shots;

    @Test
    public void start() throws Exception {
        // The temporary directory is created on every run, but it is the content root only when
        // content.dir is unset.
        File content = Files.createTempDirectory("content").toFile();
        String dir = System.getProperty("content.dir");
        LicenceServer licence = new LicenceServer();
        ContentServer contentServer = new ContentServer(dir == null ? content : new File(dir));
        // One trailing slash is stripped from the licence server's address before it becomes
        // api.server. The content server's address is used as returned.
        System.setProperty("api.server", licence.start().replaceAll("/$", ""));
        System.setProperty("content.server", contentServer.start());
        Context app = RuntimeEnvironment.getApplication();
        // Each entry is split at its first ':' and then at the first '=' after it, so
        // "PreferenceStore:a=b=c" stores key "a" with the string "b=c". Entries lacking either
        // sign are skipped, so an unset property, which splits into one empty entry, writes
        // nothing. commit() writes synchronously, so the values are in place before the launch.
        for (String entry : System.getProperty("app.state", "").split(";")) {
            if (!entry.contains(":") || !entry.contains("=")) continue;
            String file = entry.substring(0, entry.indexOf(':'));
            String pair = entry.substring(entry.indexOf(':') + 1);
            app.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                    .putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1)).commit();
        }
        // Runs the androidx.startup initializers before any activity is created, as the manifest's
        // provider would at process start.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Activity current = Robolectric.buildActivity(S_SplashActivity.class).setup().get();
        report(current.getClass().getSimpleName(), current.getWindow().getDecorView());
        Dialog shown = null;
        long quietSince = System.currentTimeMillis();
        // The loop ends once no activity or dialog has been reported for quiet.ms milliseconds
        // (6000 by default). Every report resets the clock, so a chain of screens can run far
        // longer in total.
        while (System.currentTimeMillis() - quietSince < Long.getLong("quiet.ms", 6000)) {
            // Lets real time pass for work on other threads before the looper runs whatever they
            // posted.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Each call removes one recorded intent. An intent without a component is taken and
            // dropped, so only explicit activity starts are followed.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The class is loaded by name and built with the original intent, so its extras
                // reach the new activity. A class that is not an Activity makes asSubclass throw,
                // which ends the test.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                report(type.getSimpleName(), current.getWindow().getDecorView());
                quietSince = System.currentTimeMillis();
            }
            // Only the most recent dialog is examined. shown keeps the dialog already reported so
            // it is not repeated on each pass, and a dismissed dialog is ignored.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                report("dialog over " + current.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                quietSince = System.currentTimeMillis();
            }
        }
        licence.stop();
        contentServer.stop();
    }

    void report(String title, View root) throws Exception {
        // Idling first applies UI work posted since the last pass, so the texts and picture are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        int width = 1080, height = 1920;
        // The exact width of 1080 with height at most 1920 lets a short dialog keep its own
        // height. The layout and bitmap use at least one pixel of height because a zero-height
        // bitmap cannot be created.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, Math.max(root.getMeasuredHeight(), 1));
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title);
        for (String text : texts) System.out.println("   " + text);
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third report with the title "dialog over S_SplashActivity" is written
        // to target/start/03-dialog_over_S_SplashActivity.png, relative to the working directory.
        File out = new File("target/start/" + String.format("%02d", ++shots) + "-" + title.replace(' ', '_') + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   [screenshot " + out + "]");
    }

    /**
     * A depth-first walk in view-tree order. A view that is not VISIBLE hides its whole subtree,
     * empty texts are skipped, and line breaks become spaces so each text prints on one line.
     */
    void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
