package com.welvodor.the_evidence_act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.AccessControl;
import app.core.PreferenceStore;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test support: the app state a step before would have left, and waiting for the app's threads. */
public final class Given {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the splash (bundled databases copied) and the free content pack (key_4) leave. */
    public static void contentSetUp() throws Exception {
        Context ctx = app();
        for (String db : new String[]{"TheEvidenceAct_Eng.db", "TheEvidenceAct_Uni.db", "TheAmended.db", "TheDirectives.db"}) {
            copyAsset(db, new File(AccessControl.getDatabaseDirectory(ctx), db));
        }
        copyAsset("User.db", new File(app.data.DataFolders.getUserDataFolder(ctx), "User.db"));
        new PreferenceStore(ctx).putString("key_4", "abcdefghijkl");
    }

    /** What the paid content setup after a successful login leaves. */
    public static void licensed() {
        AccessControl.logEvent(app(), "Db_Status", "Done");
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void copyAsset(String name, File to) throws Exception {
        to.getParentFile().mkdirs();
        try (InputStream in = app().getAssets().open(name)) {
            Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Runs the main looper while the app's threads work, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity the app started last, launched as the host would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** All visible texts under a view, joined by newlines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
