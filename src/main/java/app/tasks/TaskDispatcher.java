/*
 * Runs one of many unrelated jobs on a single target object, chosen by an integer id, so the work
 * can be handed to a handler, executor or view post as a plain Runnable. run() casts target to the
 * type each id expects, then either works inline or calls a private helper. Three helpers build an
 * encrypted, URL-encoded request and enqueue it with OkHttp, and one loads an emoji font and
 * reports to a callback. Other ids extract asset-pack zips while reporting progress through the
 * target's handler, query billing purchases with a timeout, drive lifecycle or recreate an
 * activity, or pass the target to a library method. Any id without its own case, including 12,
 * writes a queue to shared preferences, and a Throwable that escapes a case is rethrown unchanged
 * through sneakyThrow.
 */
package app.tasks;

import callbacks.ResultCallback;

import app.analytics.AccessKeysImporter;

import app.core.PreferenceStore;
import app.core.ReviewerLoginCallback;
import app.core.AppConfig;
import app.core.MultiListener;
import app.core.UpgradeCallback;

import app.analytics.AccessControl;

import posting.DelayedPost;
import requests.PurchasesCallback;
import requests.PrefsQueue;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import billing.BillingClient;
import billingtasks.BillingQuery;
import listeners.CompleteListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.welvodor.the_evidence_act.EPSE_Ads_Pad;
import com.welvodor.the_evidence_act.EPSE_Pad;
import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.ReviewerLoginForm;
import com.welvodor.the_evidence_act.S_SetupDbs;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;
import com.welvodor.the_evidence_act.UserLoginForm;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManagerImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import files.FileCheck;

import com.google.android.play.core.assetpacks.internal.ListingClient;
import com.google.android.play.core.assetpacks.internal.ListingCallback;

/**
 * Runnable that runs one of several tasks on the given target object; the task
 * is chosen by the id passed to the constructor.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Object the selected task works on. Its runtime type must match the cast in the case for
     * taskId, or run() fails with a ClassCastException that leaves through sneakyThrow.
     */
    public final Object target;
    /**
     * Selects the case in run(). Ids 0 to 28 except 12 have their own cases, and every other
     * value, negative ones included, runs the default preference-write branch.
     */
    public final int taskId;

    /**
     * Both values are stored without checks. A wrong id or target type only shows up when run()
     * executes.
     */
    public TaskDispatcher(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }



    /**
     * Builds a verification request for the upgrade screen and enqueues it, with UpgradeCallback
     * code 2 receiving the response. Any failure before enqueueing posts handler message 2 with an
     * empty string, so the screen gets one failure signal whatever step broke.
     */
    private void requestVerification() {
        EngUpgradeActivity engUpgradeActivity = (EngUpgradeActivity) this.target;
        try {
            // Fields are joined with '|' and end with 'TOKEN' plus the current epoch milliseconds,
            // so the plain text differs between calls made in different milliseconds.
            String str = engUpgradeActivity.getPackageName() + "|" + AppConfig.storeName + "|" + engUpgradeActivity.prefs.getString("PurToken") + "|" + engUpgradeActivity.getResources().getString(2131820732) + "|" + engUpgradeActivity.prefs.getString("android_id") + "|" + engUpgradeActivity.prefs.getString("phone_type") + "|" + engUpgradeActivity.prefs.getString("") + "TOKEN" + System.currentTimeMillis();
            final byte[] bArr = {};
            final byte[] bArr2 = {};
            final byte[] bArr3 = {};
            // A new key string is made for each call. After it encrypts str, the variable is
            // replaced below by its RSA-encrypted, Base64 form, which travels inside the combined
            // string.
            String sessionKey = AppConfig.generateRandomString();
            try {
                str = AppConfig.encryptAes(str, sessionKey);
            } catch (Exception e2) {
                // keeps the plain text
            }
            String str2 = "";
            try {
                str2 = new String(bArr2, StandardCharsets.UTF_8);
            } catch (Exception e3) {
            }
            try {
                // The public key is parsed from bytes kept in prefs, and mode 1 is
                // Cipher.ENCRYPT_MODE. A failure here becomes a RuntimeException, which the outer
                // catch turns into message 2, so no request is sent.
                PublicKey parsePublicKey = AppConfig.parsePublicKey(engUpgradeActivity.prefs.getBytes(""));
                Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                instance.init(1, parsePublicKey);
                sessionKey = Base64.getEncoder().encodeToString(instance.doFinal(sessionKey.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e4) {
                throw new RuntimeException(e4);
            }
            // Layout: encrypted payload, '-div-', encrypted session key, '-div-', the resource
            // string, then str2.
            String str3 = str + "-div-" + sessionKey + "-div-" + engUpgradeActivity.getResources().getString(2131820732) + str2;
            try {
                // A second AES layer wraps the whole combined string, keyed by the bytes
                // concatBytes2 returns for the three arrays. On failure the existing fallback
                // keeps the unwrapped text.
                str3 = AppConfig.encryptAesWithKeyBytes(str3, engUpgradeActivity.concatBytes2(bArr, bArr2, bArr3));
            } catch (Exception e5) {
                // keeps the unencrypted payload
            }
            // The split needs str3 to hold at least 30 characters. A shorter string makes
            // substring throw StringIndexOutOfBoundsException, which the outer catch reports as
            // message 2, while exactly 30 characters leaves substring2 empty.
            String substring = str3.substring(0, 30);
            String substring2 = str3.substring(30);
            // a random lowercase letter is inserted at position 30
            StringBuilder subSbuilder = new StringBuilder();
            subSbuilder.append(substring);
            // nextInt(26) gives 0 to 25, and adding 97 maps that onto 'a' to 'z'. For example, a
            // draw of 3 yields 'd'.
            subSbuilder.append((char) (EngUpgradeActivity.random.nextInt(26) + 97));
            subSbuilder.append(substring2);
            String sb2 = subSbuilder.toString();
            // Encoding happens after the letter is inserted, so reserved characters in the
            // ciphertext cannot break the query string.
            String encode = URLEncoder.encode(sb2, "UTF-8");
            HashMap<String, String> subSquery_pairs = new HashMap<String, String>();
            subSquery_pairs.put("values", encode);
            // The base address comes from the system property api.server, with a built-in default
            // when it is unset.
            StringBuilder sbUrl = new StringBuilder(System.getProperty("api.server", "https://api-v1.backend.example") + "/api/AppSeller/GetVerification");
            // The map holds exactly one entry, so the loop appends exactly one '?values=' pair.
            for (Map.Entry<String, String> entry : subSquery_pairs.entrySet()) {
                sbUrl.append("?");
                sbUrl.append(entry.getKey());
                sbUrl.append("=");
                sbUrl.append(entry.getValue());
            }
            OkHttpClient subsPriceEmail = new OkHttpClient();
            // The header value is URL-encoded before it is attached to the request.
            String apiKey = URLEncoder.encode(String.valueOf(new char[]{}), "UTF-8");
            Request.Builder subSmGetTask = new Request.Builder();
            subSmGetTask.url(new URL(sbUrl.toString()));
            subSmGetTask.addHeader("ApiKey", apiKey);
            Request subsCloseApi = subSmGetTask.build();
            try {
                // enqueue returns at once, and the call and UpgradeCallback run on OkHttp's
                // dispatcher threads, so this method never blocks on the network.
                subsPriceEmail.newCall(subsCloseApi).enqueue(new UpgradeCallback(engUpgradeActivity, 2));
            } catch (Exception e6) {
                e6.printStackTrace();
                // Uses the same code and empty text as the outer catch, so callers cannot tell an
                // enqueue failure from an earlier one.
                engUpgradeActivity.handler.sendMessage(engUpgradeActivity.handler.obtainMessage(2, ""));
            }
        } catch (Exception e7) {
            engUpgradeActivity.handler.sendMessage(engUpgradeActivity.handler.obtainMessage(2, ""));
        }
    }

    /**
     * Follows the same pipeline as requestVerification, except that the payload starts with the
     * typed username and password and a formatted timestamp. It targets GetReviewer and hands the
     * response to ReviewerLoginCallback with code 1.
     */
    private void requestReviewerLogin() {
        ReviewerLoginForm reviewerLoginForm = (ReviewerLoginForm) this.target;
        try {
            // The timestamp uses the shared MyAudio.dateTimeFormat, so its pattern is whatever
            // that formatter defines.
            String format = MyAudio.dateTimeFormat.format(new Date());
            String str = reviewerLoginForm.usernameEdit.getText().toString() + "|" + reviewerLoginForm.passwordEdit.getText().toString() + "|" + reviewerLoginForm.preferenceStore.getString("android_id") + "|" + reviewerLoginForm.getResources().getString(2131820732) + "|" + format + "|" + reviewerLoginForm.preferenceStore.getString("phone_type") + "|" + reviewerLoginForm.preferenceStore.getString("") + "TOKEN" + System.currentTimeMillis();
            final byte[] bArr = {};
            final byte[] bArr2 = {};
            final byte[] bArr3 = {};
            String sessionKey = AppConfig.generateRandomString();
            try {
                str = AppConfig.encryptAes(str, sessionKey);
            } catch (Exception e2) {
                // keeps the plain text
            }
            String str2 = "";
            try {
                str2 = new String(bArr2, StandardCharsets.UTF_8);
            } catch (Exception e3) {
            }
            try {
                // As in requestVerification, an RSA failure is rethrown, caught by the outer catch
                // and reported as message 2 with empty text.
                PublicKey parsePublicKey = AppConfig.parsePublicKey(reviewerLoginForm.preferenceStore.getBytes(""));
                Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                instance.init(1, parsePublicKey);
                sessionKey = Base64.getEncoder().encodeToString(instance.doFinal(sessionKey.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e4) {
                throw new RuntimeException(e4);
            }
            String str3 = str + "-div-" + sessionKey + "-div-" + reviewerLoginForm.getResources().getString(2131820732) + str2;
            try {
                str3 = AppConfig.encryptAesWithKeyBytes(str3, reviewerLoginForm.concatBytes2(bArr, bArr2, bArr3));
            } catch (Exception e5) {
                // keeps the unencrypted payload
            }
            // Needs at least 30 characters, as in requestVerification; a shorter string ends in
            // message 2.
            String substring = str3.substring(0, 30);
            String substring2 = str3.substring(30);
            // a random lowercase letter is inserted at position 30
            StringBuilder subSbuilder = new StringBuilder();
            subSbuilder.append(substring);
            subSbuilder.append((char) (ReviewerLoginForm.random.nextInt(26) + 97));
            subSbuilder.append(substring2);
            String sb2 = subSbuilder.toString();
            String encode = URLEncoder.encode(sb2, "UTF-8");
            HashMap<String, String> subSquery_pairs = new HashMap<String, String>();
            subSquery_pairs.put("values", encode);
            StringBuilder sbUrl = new StringBuilder(System.getProperty("api.server", "https://api-v1.backend.example") + "/api/AppSeller/GetReviewer");
            for (Map.Entry<String, String> entry : subSquery_pairs.entrySet()) {
                sbUrl.append("?");
                sbUrl.append(entry.getKey());
                sbUrl.append("=");
                sbUrl.append(entry.getValue());
            }
            OkHttpClient subsPriceEmail = new OkHttpClient();
            String apiKey = URLEncoder.encode(String.valueOf(new char[]{}), "UTF-8");
            Request.Builder subSmGetTask = new Request.Builder();
            subSmGetTask.url(new URL(sbUrl.toString()));
            subSmGetTask.addHeader("ApiKey", apiKey);
            Request subsCloseApi = subSmGetTask.build();
            try {
                // ReviewerLoginCallback receives the response on OkHttp's thread; this method has
                // already returned by then.
                subsPriceEmail.newCall(subsCloseApi).enqueue(new ReviewerLoginCallback(reviewerLoginForm, 1));
            } catch (Exception e6) {
                e6.printStackTrace();
                reviewerLoginForm.handler.sendMessage(reviewerLoginForm.handler.obtainMessage(2, ""));
            }
        } catch (Exception e7) {
            // Covers parse, encoding and URL errors before enqueueing, all reported as message 2.
            reviewerLoginForm.handler.sendMessage(reviewerLoginForm.handler.obtainMessage(2, ""));
        }
    }

    /**
     * Same request pipeline again, aimed at GetUserLogin with MultiListener code 8 as the response
     * handler. It differs in three ways: the payload has one more '|'-separated field, an RSA
     * failure returns with a retry message instead of throwing, and the outer key is joined inline
     * instead of through concatBytes2.
     */
    private void requestUserLogin() {
        final UserLoginForm userLoginForm = (UserLoginForm) this.target;
        try {
            String format = MyAudio.dateTimeFormat.format(new Date());
            // Field order is username, password, android_id, resource string, timestamp,
            // phone_type, then two further fields before 'TOKEN' and the millisecond suffix.
            String str = userLoginForm.usernameField.getText().toString() + "|" + userLoginForm.passwordField.getText().toString() + "|" + userLoginForm.storage.getString("android_id") + "|" + userLoginForm.getResources().getString(2131820732) + "|" + format + "|" + userLoginForm.storage.getString("phone_type") + "|" + userLoginForm.storage.getString("") + "|" + new String(new byte[]{}, StandardCharsets.UTF_8) + "TOKEN" + System.currentTimeMillis();
            final byte[] bArr = {};
            final byte[] bArr2 = {};
            final byte[] bArr3 = {};
            String sessionKey = AppConfig.generateRandomString();
            try {
                str = AppConfig.encryptAes(str, sessionKey);
            } catch (Exception e2) {
                // keeps the plain text
            }
            String str2 = "";
            try {
                str2 = new String(bArr2, StandardCharsets.UTF_8);
            } catch (Exception unused) {
            }
            try {
                PublicKey parsePublicKey = AppConfig.parsePublicKey(userLoginForm.storage.getBytes(""));
                Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                instance.init(1, parsePublicKey);
                sessionKey = Base64.getEncoder().encodeToString(instance.doFinal(sessionKey.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e3) {
                // Returning here skips the request entirely. The user sees 'Please, try again!'
                // instead of the empty-text failure used on the other error paths.
                Message message = userLoginForm.handler.obtainMessage(2, "Please, try again!");
                userLoginForm.handler.sendMessage(message);
                return;
            }
            String str3 = str + "-div-" + sessionKey + "-div-" + userLoginForm.getResources().getString(2131820732) + str2;
            try {
                // joins the three key parts into one array
                byte[][] parts = {bArr, bArr2, bArr3};
                int total = 0;
                for (int k = 0; k < 3; k++) {
                    total += parts[k].length;
                }
                byte[] keyBytes = new byte[total];
                int offset = 0;
                for (int k = 0; k < 3; k++) {
                    byte[] part = parts[k];
                    System.arraycopy(part, 0, keyBytes, offset, part.length);
                    offset += part.length;
                }
                // If AES rejects the joined key, the catch keeps str3 as built on the line above.
                str3 = AppConfig.encryptAesWithKeyBytes(str3, keyBytes);
            } catch (Exception e4) {
                // keeps the unencrypted payload
            }
            // Needs at least 30 characters; a shorter string throws, and the outer catch sends
            // message 2.
            String substring = str3.substring(0, 30);
            String substring2 = str3.substring(30);
            // a random lowercase letter is inserted at position 30
            StringBuilder subSbuilder = new StringBuilder();
            subSbuilder.append(substring);
            subSbuilder.append((char) (UserLoginForm.random.nextInt(26) + 97));
            subSbuilder.append(substring2);
            String sb2 = subSbuilder.toString();
            String encode = URLEncoder.encode(sb2, "UTF-8");
            HashMap<String, String> subSquery_pairs = new HashMap<String, String>();
            subSquery_pairs.put("values", encode);
            StringBuilder sbUrl = new StringBuilder(System.getProperty("api.server", "https://api-v1.backend.example") + "/api/AppSeller/GetUserLogin");
            for (Map.Entry<String, String> entry : subSquery_pairs.entrySet()) {
                sbUrl.append("?");
                sbUrl.append(entry.getKey());
                sbUrl.append("=");
                sbUrl.append(entry.getValue());
            }
            OkHttpClient subsPriceEmail = new OkHttpClient();
            String apiKey = URLEncoder.encode(String.valueOf(new char[]{}), "UTF-8");
            Request.Builder subSmGetTask = new Request.Builder();
            subSmGetTask.url(new URL(sbUrl.toString()));
            subSmGetTask.addHeader("ApiKey", apiKey);
            Request subsCloseApi = subSmGetTask.build();
            try {
                // MultiListener with code 8 and this form handles the response asynchronously.
                subsPriceEmail.newCall(subsCloseApi).enqueue(new MultiListener(8, userLoginForm));
            } catch (Exception e5) {
                Message message2 = userLoginForm.handler.obtainMessage(2, "");
                userLoginForm.handler.sendMessage(message2);
            }
        } catch (Exception e6) {
            // Any earlier exception, including a failed split or URL construction, sends message 2
            // with empty text.
            Message message2 = userLoginForm.handler.obtainMessage(2, "");
            userLoginForm.handler.sendMessage(message2);
        }
    }


    /**
     * Fetches the font described by the loader, builds a Typeface and a memory-mapped buffer from
     * it, and turns both into a MetadataRepo. The result goes to the loader's
     * MetadataRepoLoaderCallback h. Every path past the first null check ends with loader.b(),
     * whether loading succeeded or failed.
     */
    private void loadEmojiFont() {
        androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) target;
        // h is checked under the lock on d. When it is already null, nothing is fetched and b() is
        // not called.
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo fontResult = loader.retrieveFontInfo();
            // Only code 0 continues. Any other code, 2 included, reaches the throw below and so
            // ends in onFailed.
            int resultCode = fontResult.getResultCode();
            if (resultCode == 2) {
                synchronized (loader.d) {
                    // only takes the lock; nothing is retried
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                // The two Trace sections are nested, and each finally ends one, so begin and end
                // calls stay paired even when create or mmap throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                FontsContractCompat.FontInfo[] fontResults = {fontResult};
                // createFromFontInfo and mmap both read the single fetched font; if either returns
                // null, the load fails through the throw below.
                Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fontResults, 0);
                ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.a, null, fontResult.getUri());
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // h is read again under the lock, so a callback cleared while the font was loading is
            // not called.
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.b();
        } catch (Throwable th) {
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            // Called on the failure path as well, so the loader reaches the same final step either
            // way.
            loader.b();
        }
    }


    /**
     * Each case ends with its own return or throw, so no case falls into the next. The outer catch
     * only rethrows.
     */
    @Override
    public final void run() {
        try {
            int i = this.taskId;
            switch (i) {
                case 0: {
                    // A finishing activity is left alone; recreating it would be pointless.
                    Activity activity = (Activity) target;
                    if (activity.isFinishing()) return;
                    // API 28 and later recreate directly. Older versions try a reflective relaunch
                    // first and fall back to recreate().
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        return;
                    }
                    boolean isApi26Or27 = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                    try {
                        Method method = ActivityRecreator.requestRelaunchActivityMethod;
                        // On API 26 or 27 the relaunch method must have been found. Below 26 it
                        // may be null, because only recreate() is called further down.
                        if (!isApi26Or27 || method != null) {
                            // Needs at least one reflected performStop method and non-null values
                            // from tokenField and mainThreadField. If any is missing, control
                            // drops to the plain recreate at the end of the case.
                            if (ActivityRecreator.performStopActivity3ParamsMethod != null || ActivityRecreator.performStopActivity2ParamsMethod != null) {
                                Object obj = ActivityRecreator.tokenField.get(activity);
                                if (obj != null) {
                                    Object obj2 = ActivityRecreator.mainThreadField.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered, and a DelayedPost carrying
                                        // the token is queued on the main handler, before the
                                        // relaunch or recreate runs.
                                        LifecycleCheckCallbacks recreateCallbacks = new LifecycleCheckCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new DelayedPost(recreateCallbacks, 1, obj));
                                        boolean useRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                                        try {
                                            if (useRelaunch) {
                                                // The argument list must match the reflected
                                                // method's signature. If invoke throws, the finally
                                                // block still queues the unregistration, and the
                                                // catch below falls back to recreate().
                                                method.invoke(obj2, obj, null, null, 0, false, null, null, false, false);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posting the unregistration to the same handler
                                            // queues it behind the DelayedPost, and the finally
                                            // block guarantees it is queued even when invoke
                                            // fails.
                                            handler.post(new UnregisterCallbacksTask(application, 1, recreateCallbacks));
                                        }
                                        // Returning here keeps the fallback recreate below from
                                        // running a second time.
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // falls back to a plain recreate below
                    }
                    activity.recreate();
                    return;
                }
                case 1: {
                    // Completes the callback with a null result. A null target makes this case do
                    // nothing.
                    ResultCallback DownSecHandler = (ResultCallback) target;
                    if (DownSecHandler != null) {
                        DownSecHandler.complete(null);
                        return;
                    }
                    return;
                }
                case 2: {
                    View view = (View) target;
                    // The InputMethodManager comes from the view's own context and is asked to
                    // show the keyboard for that view with no flags.
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, 0);
                    return;
                }
                case 3: {
                    // Sets up folder 4 from the asset pack. Handler codes used: 1 for progress,
                    // 300 when the pack is not ready, 10 on failure and 3 on completion.
                    EPSE_Ads_Pad DownSecHandler1 = (EPSE_Ads_Pad) target;
                    Message message1 = DownSecHandler1.handler.obtainMessage(1, "Downloading Setup Files .... ");
                    DownSecHandler1.handler.sendMessage(message1);
                    String location = null;
                    // A location counts only when the pack manager reports one and
                    // FileCheck.existingOrNull returns a non-null path for it.
                    AssetPackLocation metadata = DownSecHandler1.packManager.getPackLocation("extra_files_a");
                    if (metadata != null) {
                        location = FileCheck.existingOrNull(metadata.path());
                    }
                    // With no location, a pack-state query is started and its result goes to
                    // CompleteListener. This run still falls to the else branch below and posts
                    // 300.
                    if (location == null) {
                        ((ListingClient) ((AssetPackManagerImpl) DownSecHandler1.packManager).clientProvider.get())
                                .getPackStates(Collections.singletonList("extra_files_a"),
                                        new ListingCallback((AssetPackManagerImpl) DownSecHandler1.packManager),
                                        ((AssetPackManagerImpl) DownSecHandler1.packManager).context.getPackageName())
                                .addOnCompleteListener(new CompleteListener(DownSecHandler1));
                    }
                    if (location != null) {
                        PreferenceStore preferenceStore1 = new PreferenceStore(DownSecHandler1);
                        ZipFile zipFileReader;
                        File file1 = new File(location + File.separator + "");
                        // A pack that is located but missing its file is treated like a pack not
                        // yet ready: message 300 and return.
                        if (!file1.exists()) {
                            Message message2 = DownSecHandler1.handler.obtainMessage(300, "Please, wait for a moment!");
                            DownSecHandler1.handler.sendMessage(message2);
                            return;
                        } else {
                            try {
                                zipFileReader = new ZipFile(file1);
                                int size = zipFileReader.getFileHeaders().size();
                                // Headers are fetched again on each pass, and each entry is
                                // extracted into folder 4.
                                for (int i2 = 0; i2 < size; i2++) {
                                    zipFileReader.extractFile(((FileHeader) zipFileReader.getFileHeaders().get(i2)).getFileName(),
                                            AccessControl.getFolderPath(DownSecHandler1, "4"));
                                    // The fraction is taken before the entry count is reached, so
                                    // with 4 entries d runs 0, 25, 50 and 75.
                                    double d = ((double) i2) / ((double) size) * 100.0d;
                                    Message message3 = DownSecHandler1.handler.obtainMessage(1, "Preparing Setup Files .... " + String.format("", d) + "%");
                                    DownSecHandler1.handler.sendMessage(message3);
                                }
                                // The archive is deleted only after every entry is extracted. A
                                // ZipException leaves it in place and posts 10.
                                file1.delete();
                            } catch (ZipException e) {
                                e.printStackTrace();
                                Message message7 = DownSecHandler1.handler.obtainMessage(10, "Unable to complete the setup.");
                                DownSecHandler1.handler.sendMessage(message7);
                                return;
                            }
                        }
                        BufferedReader bufferedReader1 = null;
                        FileInputStream fileInputStream = null;
                        // pass.txt must be among the extracted files, or FileInputStream throws,
                        // and the catch below reports failure with code 10.
                        File file2 = new File(AccessControl.getFolderPath(DownSecHandler1, "4"), "pass.txt");
                        try {
                            fileInputStream = new FileInputStream(file2);
                            bufferedReader1 = new BufferedReader(new InputStreamReader(fileInputStream));
                            ArrayList arrayList = new ArrayList();
                            while (true) {
                                String readLine = bufferedReader1.readLine();
                                if (readLine == null) {
                                    break;
                                } else {
                                    arrayList.add(readLine);
                                }
                            }
                            // Only the first line is stored. An empty file makes get(0) throw
                            // IndexOutOfBoundsException, which is not an IOException and so leaves
                            // through the outer catch and sneakyThrow.
                            preferenceStore1.putString("key" + "_" + "4", ((String) arrayList.get(0)).replaceAll("", ""));
                            // pass.txt is deleted once its value is stored, so this step runs only
                            // once per extraction.
                            file2.delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Message message7 = DownSecHandler1.handler.obtainMessage(10, "Unable to complete the setup.");
                            DownSecHandler1.handler.sendMessage(message7);
                            return;
                        } finally {
                            try {
                                // Both streams are closed on every path, including the early
                                // return in the catch above.
                                if (bufferedReader1 != null) {
                                    bufferedReader1.close();
                                }
                                if (fileInputStream != null) {
                                    fileInputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The folder is marked only after extraction and the key store both
                        // succeed. Case 9 later reads folderNum.
                        AccessControl.logEvent(DownSecHandler1, "FolderNum", "4");
                        AccessControl.folderNum = "4";
                    } else {
                        Message message2 = DownSecHandler1.handler.obtainMessage(300, "Please, wait for a moment!");
                        DownSecHandler1.handler.sendMessage(message2);
                        return;
                    }
                    // Reached only after the located-pack path completes; the other branches have
                    // already returned.
                    Message message4 = DownSecHandler1.handler.obtainMessage(3, "Download Complete!");
                    DownSecHandler1.handler.sendMessage(message4);
                    return;
                }
                case 4: {
                    // Same flow as case 3 for folder 5, except that a Db_Status of 'Done' skips
                    // all extraction, and the archive is password-protected.
                    EPSE_Pad DownSecHandler1 = (EPSE_Pad) target;
                    Message message1 = DownSecHandler1.handler.obtainMessage(1, "Downloading Setup Files .... ");
                    DownSecHandler1.handler.sendMessage(message1);
                    // Already set up: preferences are reset and code 3 is posted with its own
                    // text, without touching any pack.
                    if (TextUtils.equals(AccessControl.getValue(DownSecHandler1, "Db_Status"), "Done")) {
                        DownSecHandler1.resetPreferences();
                        Message message3 = DownSecHandler1.handler.obtainMessage(3, "Done Successfully!");
                        DownSecHandler1.handler.sendMessage(message3);
                        return;
                    } else {
                        String location = null;
                        AssetPackLocation metadata = DownSecHandler1.packManager.getPackLocation("extra_files_p");
                        if (metadata != null) {
                            location = FileCheck.existingOrNull(metadata.path());
                        }
                        // As in case 3, a missing location starts a pack-state query and then
                        // posts 300 from the else branch below.
                        if (location == null) {
                            ((ListingClient) ((AssetPackManagerImpl) DownSecHandler1.packManager).clientProvider.get())
                                    .getPackStates(Collections.singletonList("extra_files_p"),
                                            new ListingCallback((AssetPackManagerImpl) DownSecHandler1.packManager),
                                            ((AssetPackManagerImpl) DownSecHandler1.packManager).context.getPackageName())
                                    .addOnCompleteListener(new CompleteListener(DownSecHandler1));
                        }
                        if (location != null) {
                            PreferenceStore preferenceStore1 = new PreferenceStore(DownSecHandler1);
                            ZipFile zipFileReader;
                            File file = new File(location + File.separator + "paid.zip");
                            if (!file.exists()) {
                                // Logs the located path before asking the user to wait, since the
                                // pack resolved but the archive file is absent.
                                Log.e("", "Result Path: " + location);
                                Message message2 = DownSecHandler1.handler.obtainMessage(300, "Please, wait for a moment!");
                                DownSecHandler1.handler.sendMessage(message2);
                                return;
                            } else {
                                try {
                                    zipFileReader = new ZipFile(file);
                                    // The password comes from the zip_pass preference and must be
                                    // set before extraction, or opening the entries fails.
                                    zipFileReader.setPassword(preferenceStore1.getString("zip_pass").toCharArray());
                                    int size = zipFileReader.getFileHeaders().size();
                                    for (int i2 = 0; i2 < size; i2++) {
                                        zipFileReader.extractFile(((FileHeader) zipFileReader.getFileHeaders().get(i2)).getFileName(),
                                                AccessControl.getFolderPath(DownSecHandler1, "5"));
                                        // Same progress formula as case 3: with 4 entries, d runs
                                        // 0, 25, 50 and 75.
                                        double d = ((double) i2) / ((double) size) * 100.0d;
                                        Message message3 = DownSecHandler1.handler.obtainMessage(1, "Preparing Setup Files .... " + String.format("", d) + "%");
                                        DownSecHandler1.handler.sendMessage(message3);
                                    }
                                    file.delete();
                                } catch (ZipException e) {
                                    e.printStackTrace();
                                    Message message7 = DownSecHandler1.handler.obtainMessage(10, "Unable to complete the setup.");
                                    DownSecHandler1.handler.sendMessage(message7);
                                    return;
                                }
                            }
                            BufferedReader bufferedReader1 = null;
                            FileInputStream fileInputStream = null;
                            File file2 = new File(AccessControl.getFolderPath(DownSecHandler1, "5"), "pass.txt");
                            try {
                                fileInputStream = new FileInputStream(file2);
                                bufferedReader1 = new BufferedReader(new InputStreamReader(fileInputStream));
                                ArrayList arrayList = new ArrayList();
                                while (true) {
                                    String readLine = bufferedReader1.readLine();
                                    if (readLine == null) {
                                        break;
                                    } else {
                                        arrayList.add(readLine);
                                    }
                                }
                                // This case stores the second line, so pass.txt needs at least two
                                // lines. Fewer lines throw IndexOutOfBoundsException, which
                                // escapes through sneakyThrow.
                                preferenceStore1.putString("access" + "_" + "key", "" + ((String) arrayList.get(1)) + "");

                                // pass.txt is deleted only when the migration succeeds. On failure
                                // the case reports through code 1 and returns, and the finally
                                // block still closes the streams.
                                boolean migrationResult = new AccessKeysImporter(DownSecHandler1, (char) 0).migrateKeysFromDatabase();
                                if (migrationResult) {
                                    file2.delete();
                                } else {
                                    Message message2 = DownSecHandler1.handler.obtainMessage(1, "Unable to complete the setup.");
                                    DownSecHandler1.handler.sendMessage(message2);
                                    return;
                                }
                            } catch (IOException e) {
                                // Unlike case 3, an IOException here is only logged. Execution
                                // goes on to delete access_keys.db and mark folder 5.
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (bufferedReader1 != null) {
                                        bufferedReader1.close();
                                    }
                                    if (fileInputStream != null) {
                                        fileInputStream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            try {
                                // Any exception from the delete is ignored, so a missing database
                                // file does not stop the setup.
                                new File(AccessControl.getFolderPath(DownSecHandler1, "5"), "access_keys.db").delete();
                            } catch (Exception ignored) {
                            }


                            // Marks folder 5 and resets preferences before the completion message
                            // below.
                            AccessControl.logEvent(DownSecHandler1, "FolderNum", "5");
                            AccessControl.folderNum = "5";
                            DownSecHandler1.resetPreferences();
                        } else {
                            Message message2 = DownSecHandler1.handler.obtainMessage(300, "Please, wait for a moment!");
                            DownSecHandler1.handler.sendMessage(message2);
                            return;
                        }
                    }
                    Message message4 = DownSecHandler1.handler.obtainMessage(3, "Download Complete!");
                    DownSecHandler1.handler.sendMessage(message4);
                    return;
                }
                case 5:
                    requestVerification();
                    return;
                case 6: {
                    // Queries subscription purchases with a 30000 ms timeout. When
                    // submitWithTimeout returns null, the result is logged and w_2.e is passed to
                    // the callback directly, so the callback still receives a result.
                    UpgradeCallback fetchVerification = (UpgradeCallback) target;
                    EngUpgradeActivity engUpgradeActivity = fetchVerification.activity;
                    try {
                        BillingClient queryPurchasesApi = engUpgradeActivity.billingClient;
                        PurchasesCallback subsCloseApi = new PurchasesCallback(4, fetchVerification);
                        BillingQuery billingQuery = new BillingQuery(queryPurchasesApi, subsCloseApi, "subs");
                        Handler queryPurchasesHandler = queryPurchasesApi.getHandler();
                        if (BillingClient.submitWithTimeout(billingQuery, 30000L, new DelayedPost(queryPurchasesApi, 20, subsCloseApi), queryPurchasesHandler, queryPurchasesApi.getExecutor()) == null) {
                            queryPurchasesApi.logResult(25, 9, queryPurchasesApi.currentResult());
                            subsCloseApi.onResult(com.google.android.gms.internal.play_billing.w_2.e);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // An exception while submitting posts handler message 4 with empty text to
                        // the upgrade activity.
                        Message message2 = engUpgradeActivity.handler.obtainMessage(4, "");
                        engUpgradeActivity.handler.sendMessage(message2);
                        return;
                    }
                }
                case 7: {
                    // The MultiListener's own target must be a MyAudio, whose billing client runs
                    // the same 30000 ms subscription query as case 6.
                    MultiListener subsAll = (MultiListener) target;
                    MyAudio subAppAsk = (MyAudio) subsAll.target;
                    try {
                        BillingClient queryPurchasesApi = subAppAsk.billingClient;
                        PurchasesCallback _mQuickSubsPairs = new PurchasesCallback(5, subsAll);
                        BillingQuery billingQuery = new BillingQuery(queryPurchasesApi, _mQuickSubsPairs, "subs");
                        Handler queryPurchasesHandler = queryPurchasesApi.getHandler();
                        if (BillingClient.submitWithTimeout(billingQuery, 30000L, new DelayedPost(queryPurchasesApi, 20, _mQuickSubsPairs), queryPurchasesHandler, queryPurchasesApi.getExecutor()) == null) {
                            queryPurchasesApi.logResult(25, 9, queryPurchasesApi.currentResult());
                            _mQuickSubsPairs.onResult(com.google.android.gms.internal.play_billing.w_2.e);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // raises a NullPointerException
                        throw null;
                    }
                }
                case 8:
                    requestReviewerLogin();
                    return;
                case 9: {
                    // Starts a download of db_paid.zip into the next folder and reports code 1
                    // with 'Starting Download!' first.
                    S_SetupDbs DownSecHandler1 = (S_SetupDbs) target;
                    Message message5 = DownSecHandler1.handler.obtainMessage(1, "Starting Download!");
                    DownSecHandler1.handler.sendMessage(message5);

                    // folderNum must hold an integer string. For example, '4' gives folder '5',
                    // while a non-numeric value throws NumberFormatException, which leaves through
                    // sneakyThrow.
                    String folderNumber = String.valueOf(Integer.parseInt(AccessControl.folderNum) + 1);

                    DatabaseDownloadTask downloadTask = new DatabaseDownloadTask(
                            DownSecHandler1,
                            DownSecHandler1.baseUrl + "db_paid.zip",
                            folderNumber, 4);
                    DownSecHandler1.executor.execute(downloadTask);

                    // shutdown lets the already-submitted task run but rejects later submissions,
                    // so this executor serves only this one download.
                    DownSecHandler1.executor.shutdown();
                    return;
                }
                case 10: {
                    ScreenSlidePagerActivity screenSlidePagerActivity = (ScreenSlidePagerActivity) target;
                    // Sets the ad_qualify flag to true through a fresh PreferenceStore on the
                    // activity.
                    new PreferenceStore(screenSlidePagerActivity).putBoolean("ad_qualify", true);
                    return;
                }
                case 11:
                    requestUserLogin();
                    return;
                case 13:
                    ((ComponentActivity) target).invalidateMenu();
                    return;
                case 14: {
                    // The stored Runnable runs at most once: it is cleared after running, so a
                    // repeated dispatch of this task does nothing.
                    androidx.activity.j holder = (androidx.activity.j) target;
                    Runnable runnable = holder.b;
                    if (runnable != null) {
                        runnable.run();
                        holder.b = null;
                    }
                    return;
                }
                case 15:
                    androidx.activity.k_2.a((androidx.activity.k_2) target);
                    return;
                case 16:
                    loadEmojiFont();
                    return;
                case 17: {
                    // ON_PAUSE is sent only when resumedCounter is 0. ON_STOP is sent only when
                    // startedCounter is 0 and a pause has been sent, so counters of 0 resumed and
                    // 1 started give ON_PAUSE alone.
                    androidx.lifecycle.E_2 lifecycleOwner = (androidx.lifecycle.E_2) target;
                    LifecycleRegistry registry = lifecycleOwner.registry;
                    if (lifecycleOwner.resumedCounter == 0) {
                        lifecycleOwner.pauseSent = true;
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        lifecycleOwner.stopSent = true;
                        return;
                    }
                    return;
                }
                case 18:
                    // Cases 18 to 28 each pass the target to a single library method and return,
                    // with no extra handling.
                    AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) target);
                    return;
                case 19:
                    MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                    return;
                case 20:
                    MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) target);
                    return;
                case 21:
                    MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) target);
                    return;
                case 22:
                    com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) target);
                    return;
                case 23:
                    com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) target);
                    return;
                case 24:
                    com.applovin.impl.sdk.l_2.b((com.applovin.impl.sdk.l_2) target);
                    return;
                case 25:
                    com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) target);
                    return;
                case 26:
                    MaxNativeAdView.c((MaxNativeAdView) target);
                    return;
                case 27:
                    MaxAdPlacer.c((MaxAdPlacer) target);
                    return;
                case 28:
                    ((com.google.android.material.timepicker.e_2) target).f();
                    return;
                default: {
                    // Joins every queued item with the separator after each one, so items 'a' and
                    // 'b' with ',' store 'a,b,'. Holding the lock on the deque keeps it unchanged
                    // for code that synchronizes on the same object.
                    PrefsQueue prefsQueue = (PrefsQueue) this.target;
                    synchronized ((ArrayDeque) prefsQueue.items) {
                        SharedPreferences.Editor edit = ((SharedPreferences) prefsQueue.prefs).edit();
                        String str = (String) prefsQueue.key;
                        StringBuilder sb3 = new StringBuilder();
                        for (String item : (ArrayDeque<String>) prefsQueue.items) {
                            sb3.append(item);
                            sb3.append((String) prefsQueue.separator);
                        }
                        // commit writes synchronously and blocks this thread until the preferences
                        // are saved.
                        edit.putString(str, sb3.toString()).commit();
                    }
                    return;
                }
            }
        } catch (Throwable e8) {
            // Rethrows the original Throwable, checked ones included, even though run() cannot
            // declare checked exceptions.
            throw sneakyThrow(e8);
        }
    }

    /**
     * Throws t unchanged while the compiler treats T as unchecked, inferring RuntimeException at
     * the call site. The RuntimeException return type is never produced; it only lets callers
     * write 'throw sneakyThrow(e)'.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
