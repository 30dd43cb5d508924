/*
 * Bundles many small deferred actions into one Runnable whose kind number picks what run() does
 * with the stored owner and payload objects. Several kinds hand values to callbacks, listeners,
 * futures or task sources; others apply a thread priority and StrictMode policy before running a
 * command, release a hook after one, or shut down an executor after a zip task. Three kinds send
 * an encrypted request code to the registration or first-app-data endpoints, one of them
 * decrypting the reply and storing its parts in preferences before posting a numbered status
 * message to the owner's handler. One kind fills a fragment's layout with section rows read from
 * an encrypted SQLCipher database. The object keeps no state besides the three final fields set at
 * construction.
 */
package app.tasks;

import app.billing.BillingResult;
import app.billing.ProductsRequest;
import app.billing.QueryParams;
import app.collections.Constants;
import app.collections.ProductQuery;
import app.components.DeferredProvider;
import app.components.ValueCollector;
import app.concurrent.ResultSink;
import app.concurrent.ThreadConfig;
import app.core.ByteMarkerSplitter;
import app.core.AppConfig;
import app.core.EncryptedDbHelper;
import app.core.MainFragment;
import app.core.MultiListener;
import app.core.ReviewerLoginCallback;
import app.core.ItemLongClickListener;
import app.core.UpgradeCallback;
import app.events.EventListener;
import app.futures.Completer;
import app.handlers.Subscriber;
import app.hooks.ReleaseHook;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.install.ContextRunnable;
import app.payloads.EventPayload;
import app.requests.Dispatcher;
import okhttp3.Request.Builder;
import app.requests.QueryBuilder;
import app.runners.TaskRunner;
import app.suppliers.ValueSupplier;
import app.requests.Request;
import app.values.ValueTask;
import app.wrappers.Wrapper;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.InternetRegistrationForm;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;
import com.welvodor.the_evidence_act.ReviewerLoginForm;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

import net.sqlcipher.database.SQLiteDatabase;

public final class MultiTask implements Runnable {
    /**
     * Selects the branch of run(); kinds 0 through 24 have their own case, and any other value
     * runs owner as a Runnable and then releases payload as a ReleaseHook.
     */
    public final int kind;

    /**
     * Target object of the action; its expected type depends on kind and run() casts it without
     * checks, so a mismatched pair fails with ClassCastException only when the task runs.
     */
    public final Object owner;

    /**
     * Argument for the action, cast per kind like owner; for kinds 7, 9 and 11 it is the request
     * code sent to the server, and for kind 10 the fragment's root view.
     */
    public final Object payload;

    /**
     * Only stores the three values; nothing is checked or done until run() is called.
     */
    public MultiTask(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Sends the registration request synchronously and reports the outcome through the
     * registration form's handler: 307 or 3 for update notices, 2 for an unknown host, 1 for other
     * errors, and 101 to 104 for the server's status text. execute() blocks until the reply
     * arrives, so this must run off the main thread; kind 9 of run() reaches it.
     */
    private final void syncRegistration() {
        String code = (String) this.payload;
        Random random = InternetRegistrationForm.random;
        InternetRegistrationForm internetRegistrationForm = (InternetRegistrationForm) this.owner;
        internetRegistrationForm.getClass();
        try {
            // The code is joined with the current time in milliseconds, so each request encrypts a
            // different token even when the same code is sent twice.
            String token = code + "TOKEN" + System.currentTimeMillis();
            byte[] keyPart1 = new byte[0];
            byte[] keyPart2 = new byte[0];
            byte[] keyPart3 = new byte[0];
            String encrypted = "";
            // A failed encryption is swallowed here and encrypted keeps its initial value; the
            // substring calls below need at least 30 characters, so a shorter value throws and the
            // outer catch reports code 1 with empty text.
            try {
                encrypted = AppConfig.encryptAesWithKeyBytes(token,
                        internetRegistrationForm.concatBytes(new byte[][]{keyPart1, keyPart2, keyPart3}));
            } catch (Exception ignored) {
            }
            // The key part arrays are zeroed as soon as the encryption call has used them, which
            // limits how long key bytes stay in memory.
            Arrays.fill(keyPart1, (byte) 0);
            Arrays.fill(keyPart2, (byte) 0);
            Arrays.fill(keyPart3, (byte) 0);
            // One random lowercase letter is inserted after the first 30 characters, making the
            // sent value one character longer; for example a 44-character ciphertext becomes 45
            // characters with the extra letter at index 30.
            String head = encrypted.substring(0, 30);
            String tail = encrypted.substring(30);
            StringBuilder valuesBuilder = new StringBuilder();
            valuesBuilder.append(head);
            valuesBuilder.append(String.valueOf(internetRegistrationForm.randomLetter()));
            valuesBuilder.append(tail);
            String values = valuesBuilder.toString();
            HashMap<String, String> map = new HashMap<>();
            // URL-encoding keeps any characters of the ciphertext that are reserved in query
            // strings from altering the parameter.
            map.put("values", URLEncoder.encode(values, "UTF-8"));
            StringBuilder urlBuilder = new StringBuilder();
            // The api.server system property, when set, replaces the default base address; the
            // endpoint path is appended either way.
            urlBuilder.append(System.getProperty("api.server", "https://api-v1.backend.example") + "/api/AppSeller/GetRegistration");
            // The map holds a single entry, so the loop appends exactly one ?values= parameter to
            // the endpoint.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                urlBuilder.append("?");
                urlBuilder.append((String) entry.getKey());
                urlBuilder.append("=");
                urlBuilder.append((String) entry.getValue());
            }
            String url = urlBuilder.toString();
            OkHttpClient httpRequestBuilder = new OkHttpClient();
            String apiKey = URLEncoder.encode(String.valueOf(new char[0]), "UTF-8");
            Builder configBuilder = new Builder();
            configBuilder.url(new URL(url));
            configBuilder.addHeader("ApiKey", apiKey);
            okhttp3.Request request = configBuilder.build();
            try {
                // execute() runs the call on the current thread and throws IOException for
                // connection failures, which the catches below turn into codes 2 and 1.
                Response httpResponse = httpRequestBuilder.newCall(request).execute();
                boolean successful = httpResponse.isSuccessful();
                ResponseBody responseBody = httpResponse.body();
                // A non-2xx reply carries error text whose wording picks the message: "Needs
                // Update" is tested first and gives 307, "Invalid App Request" gives 3, and
                // anything else gives 1 carrying the raw text.
                if (!successful) {
                    String errorText = responseBody.string();
                    if (errorText.contains("Needs Update")) {
                        Message message = internetRegistrationForm.handler.obtainMessage(307, "Please, update this app on Google Play Store.");
                        internetRegistrationForm.handler.sendMessage(message);
                        return;
                    } else if (errorText.contains("Invalid App Request")) {
                        Message message = internetRegistrationForm.handler.obtainMessage(3, "Please, get a new app on Google Play Store.");
                        internetRegistrationForm.handler.sendMessage(message);
                        return;
                    } else {
                        Message message = internetRegistrationForm.handler.obtainMessage(1, errorText);
                        internetRegistrationForm.handler.sendMessage(message);
                        return;
                    }
                }
                byte[] keyPart4 = new byte[0];
                byte[] keyPart5 = new byte[0];
                byte[] keyPart6 = new byte[0];
                byte[] responseBytes = responseBody.bytes();
                byte[] key = internetRegistrationForm.concatBytes(new byte[][]{keyPart4, keyPart5, keyPart6});
                // The AES key must be exactly 16 bytes: copyOf pads a shorter concatenation with
                // zero bytes and copyOfRange cuts a longer one, so 10 bytes become those 10 plus 6
                // zeros and 20 bytes become their first 16.
                if (key.length < 16) {
                    key = Arrays.copyOf(key, 16);
                } else if (key.length > 16) {
                    key = Arrays.copyOfRange(key, 0, 16);
                }
                // The first 16 bytes of the response are the IV, the rest is the cipher text.
                byte[] iv = Arrays.copyOfRange(responseBytes, 0, 16);
                byte[] cipherText = Arrays.copyOfRange(responseBytes, 16, responseBytes.length);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE; a wrong key, IV or padding makes doFinal throw a
                // security exception that is not an IOException, so it reaches the outer catch and
                // yields code 1 with empty text.
                cipher.init(2, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                byte[] decrypted = cipher.doFinal(cipherText);
                Arrays.fill(keyPart4, (byte) 0);
                Arrays.fill(keyPart5, (byte) 0);
                Arrays.fill(keyPart6, (byte) 0);
                // The plaintext is split at marker bytes into a list of byte arrays and then
                // wiped; the loop below reads the parts by position.
                ArrayList parts = ByteMarkerSplitter.splitByMarkers(decrypted);
                Arrays.fill(decrypted, (byte) 0);
                String status = "";
                // Parts 0 to 2 are stored as bytes in preferences under the keys "app_for", "_for"
                // and "app_pass", built piece by piece; part 3 is decoded as UTF-8 into status,
                // and any later parts are ignored.
                for (int i = 0; i < parts.size(); i++) {
                    if (i == 0) {
                        StringBuilder keyBuilder = new StringBuilder();
                        keyBuilder.append("app");
                        keyBuilder.append("_");
                        keyBuilder.append("for");
                        internetRegistrationForm.prefs.putBytes(keyBuilder.toString(), (byte[]) parts.get(i));
                    } else if (i == 1) {
                        StringBuilder keyBuilder = new StringBuilder();
                        keyBuilder.append("");
                        keyBuilder.append("_");
                        keyBuilder.append("for");
                        internetRegistrationForm.prefs.putBytes(keyBuilder.toString(), (byte[]) parts.get(i));
                    } else if (i == 2) {
                        StringBuilder keyBuilder = new StringBuilder();
                        keyBuilder.append("app");
                        keyBuilder.append("_");
                        keyBuilder.append("pass");
                        internetRegistrationForm.prefs.putBytes(keyBuilder.toString(), (byte[]) parts.get(i));
                    } else if (i == 3) {
                        status = new String((byte[]) parts.get(i), StandardCharsets.UTF_8);
                    }
                }
                // The first four list slots are replaced with short placeholder arrays, dropping
                // the list's references to the received parts; a reply with fewer than four parts
                // makes set throw IndexOutOfBoundsException, which the outer catch reports as code
                // 1.
                parts.set(0, new byte[]{1, 2, 3});
                parts.set(1, new byte[]{1, 2, 3});
                parts.set(2, new byte[]{1, 2, 3});
                parts.set(3, new byte[]{1, 2, 3});
                // Status markers are tested in the order 101, 102, 103, 104 and the first one
                // contained decides the message code; text with none of them posts 1 with "Unknown
                // Error!".
                if (status.contains("RegAddDone101")) {
                    Message message = internetRegistrationForm.handler.obtainMessage(101, "");
                    internetRegistrationForm.handler.sendMessage(message);
                    return;
                }
                if (status.contains("RegUpdateDone102")) {
                    Message message = internetRegistrationForm.handler.obtainMessage(102, "");
                    internetRegistrationForm.handler.sendMessage(message);
                    return;
                } else if (status.contains("FullVersionFound103")) {
                    Message message = internetRegistrationForm.handler.obtainMessage(103, "");
                    internetRegistrationForm.handler.sendMessage(message);
                    return;
                } else if (status.contains("Contact104")) {
                    Message message = internetRegistrationForm.handler.obtainMessage(104, "");
                    internetRegistrationForm.handler.sendMessage(message);
                    return;
                } else {
                    Message message = internetRegistrationForm.handler.obtainMessage(1, "Unknown Error!");
                    internetRegistrationForm.handler.sendMessage(message);
                    return;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                Message message = internetRegistrationForm.handler.obtainMessage(2, "");
                internetRegistrationForm.handler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
                Message message = internetRegistrationForm.handler.obtainMessage(1, "Network Connection Problem! Try Again.");
                internetRegistrationForm.handler.sendMessage(message);
            }
        } catch (Exception ignored) {
            Message message = internetRegistrationForm.handler.obtainMessage(1, "");
            internetRegistrationForm.handler.sendMessage(message);
        }
    }

    /**
     * Builds the same encrypted registration request as syncRegistration for the reviewer login
     * form, but hands it to OkHttp with enqueue, which returns at once and delivers the reply or
     * network failure to a ReviewerLoginCallback on OkHttp's threads. Only failures while building
     * or enqueuing are reported here, as code 1 with empty text; kind 11 of run() reaches it.
     */
    private final void sendRegistrationRequest() {
        String code = (String) this.payload;
        Random random = ReviewerLoginForm.random;
        ReviewerLoginForm reviewerLoginForm = (ReviewerLoginForm) this.owner;
        reviewerLoginForm.getClass();
        try {
            String token = code + "TOKEN" + System.currentTimeMillis();
            byte[] keyPart1 = new byte[0];
            byte[] keyPart2 = new byte[0];
            byte[] keyPart3 = new byte[0];
            String encrypted = "";
            try {
                encrypted = AppConfig.encryptAesWithKeyBytes(token,
                        reviewerLoginForm.concatBytes(new byte[][]{keyPart1, keyPart2, keyPart3}));
            } catch (Exception ignored) {
            }
            Arrays.fill(keyPart1, (byte) 0);
            Arrays.fill(keyPart2, (byte) 0);
            Arrays.fill(keyPart3, (byte) 0);
            // substring(0, 30) needs at least 30 characters of ciphertext; a shorter value throws
            // into the catch below.
            String head = encrypted.substring(0, 30);
            String tail = encrypted.substring(30);
            StringBuilder valuesBuilder = new StringBuilder();
            valuesBuilder.append(head);
            // nextInt(26) + 97 yields a char from 'a' (97) to 'z' (122), inserted at index 30 of
            // the sent value.
            valuesBuilder.append((char) (ReviewerLoginForm.random.nextInt(26) + 97));
            valuesBuilder.append(tail);
            String values = valuesBuilder.toString();
            HashMap<String, String> map = new HashMap<>();
            map.put("values", URLEncoder.encode(values, "UTF-8"));
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(System.getProperty("api.server", "https://api-v1.backend.example") + "/api/AppSeller/GetRegistration");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                urlBuilder.append("?");
                urlBuilder.append((String) entry.getKey());
                urlBuilder.append("=");
                urlBuilder.append((String) entry.getValue());
            }
            String url = urlBuilder.toString();
            OkHttpClient httpRequestBuilder = new OkHttpClient();
            String apiKey = URLEncoder.encode(String.valueOf(new char[0]), "UTF-8");
            Builder configBuilder = new Builder();
            configBuilder.url(new URL(url));
            configBuilder.addHeader("ApiKey", apiKey);
            httpRequestBuilder.newCall(configBuilder.build()).enqueue(new ReviewerLoginCallback(reviewerLoginForm, 0));
        } catch (Exception ignored) {
            Message message = reviewerLoginForm.handler.obtainMessage(1, "");
            reviewerLoginForm.handler.sendMessage(message);
        }
    }

    /**
     * Dispatches on kind, casting owner and payload to the types that branch expects; every case
     * ends in break, so exactly one action runs per call.
     */
    @Override
    public final void run() {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            // Delivers a loaded typeface to the font callback on whichever thread runs this task.
            case 0:
                ((ResourcesCompat.FontCallback) owner).onFontRetrieved((Typeface) payload);
                break;
            // Stores the supplier once; a second call finds supplier no longer equal to
            // NOT_PROVIDED and throws IllegalStateException. The subscriber is taken and cleared
            // under the provider's lock together with the supplier write, so code holding the same
            // lock sees both changes together.
            case 1:
                DeferredProvider deferredProvider = (DeferredProvider) owner;
                ValueSupplier valueSupplier = (ValueSupplier) payload;
                if (deferredProvider.supplier != DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Subscriber subscriber;
                synchronized (deferredProvider) {
                    subscriber = deferredProvider.subscriber;
                    deferredProvider.subscriber = null;
                    deferredProvider.supplier = valueSupplier;
                }
                // getClass() on the taken subscriber throws NullPointerException when none was
                // registered.
                subscriber.getClass();
                break;
            // While the collector's values list is null the supplier itself is queued in pending
            // without calling get(); once the list exists, the supplied value is added at once.
            // Both paths hold the collector's lock.
            case 2:
                ValueCollector collector = (ValueCollector) owner;
                ValueSupplier supplier = (ValueSupplier) payload;
                synchronized (collector) {
                    if (collector.values == null) {
                        collector.pending.add(supplier);
                    } else {
                        collector.values.add(supplier.get());
                    }
                }
                break;
            // Applies the configured priority and, when present, the StrictMode thread policy to
            // the current thread before running the payload command; a null policy leaves the
            // thread's existing policy in place.
            case 3:
                ThreadConfig threadConfig = (ThreadConfig) owner;
                android.os.Process.setThreadPriority(threadConfig.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) payload).run();
                break;
            // Runs the callable and passes its result to the completer's sink; an exception thrown
            // by call(), or by onSuccess itself, goes to onFailure instead of propagating out of
            // run().
            case 4:
                Callable callable = (Callable) owner;
                Completer completer = (Completer) payload;
                try {
                    Object result = callable.call();
                    ((ResultSink) completer.sink).onSuccess(result);
                } catch (Exception e) {
                    ((ResultSink) completer.sink).onFailure(e);
                }
                break;
            // Forwards the payload request to the wrapper's delegate as a Dispatcher, always with
            // the fixed argument 3.
            case 5:
                Wrapper wrapper = (Wrapper) owner;
                ((Dispatcher) wrapper.delegate).dispatch((Request) payload, 3);
                break;
            // Passes the same payload value to each listener in list order; a listener that throws
            // stops delivery to the ones after it.
            case 6:
                Iterator iterator = ((List) owner).iterator();
                while (iterator.hasNext()) {
                    ((EventListener) iterator.next()).onEvent(((EventPayload) payload).value);
                }
                break;
            // Same encrypted-code request as the registration methods, sent to the GetFirstAppData
            // endpoint for the upgrade activity and handled asynchronously by an UpgradeCallback
            // built with 4; failures before enqueue post code 1 with empty text.
            case 7:
                String upgradeCode = (String) this.payload;
                Random upgradeRandom = EngUpgradeActivity.random;
                EngUpgradeActivity engUpgradeActivity = (EngUpgradeActivity) this.owner;
                engUpgradeActivity.getClass();
                try {
                    String token = upgradeCode + "TOKEN" + System.currentTimeMillis();
                    byte[] keyPart1 = new byte[0];
                    byte[] keyPart2 = new byte[0];
                    byte[] keyPart3 = new byte[0];
                    String encrypted = "";
                    try {
                        encrypted = AppConfig.encryptAesWithKeyBytes(token,
                                engUpgradeActivity.concatBytes(new byte[][]{keyPart1, keyPart2, keyPart3}));
                    } catch (Exception ignored) {
                    }
                    Arrays.fill(keyPart1, (byte) 0);
                    Arrays.fill(keyPart2, (byte) 0);
                    Arrays.fill(keyPart3, (byte) 0);
                    String head = encrypted.substring(0, 30);
                    String tail = encrypted.substring(30);
                    StringBuilder valuesBuilder = new StringBuilder();
                    valuesBuilder.append(head);
                    // As in the other requests, a random letter from 'a' to 'z' is inserted after
                    // the first 30 ciphertext characters.
                    valuesBuilder.append((char) (EngUpgradeActivity.random.nextInt(26) + 97));
                    valuesBuilder.append(tail);
                    String values = valuesBuilder.toString();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("values", URLEncoder.encode(values, "UTF-8"));
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append(System.getProperty("api.server", "https://api-v1.backend.example") + "/api/AppSeller/GetFirstAppData");
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        urlBuilder.append("?");
                        urlBuilder.append((String) entry.getKey());
                        urlBuilder.append("=");
                        urlBuilder.append((String) entry.getValue());
                    }
                    String url = urlBuilder.toString();
                    OkHttpClient httpRequestBuilder = new OkHttpClient();
                    String apiKey = URLEncoder.encode(String.valueOf(new char[0]), "UTF-8");
                    Builder configBuilder = new Builder();
                    configBuilder.url(new URL(url));
                    configBuilder.addHeader("ApiKey", apiKey);
                    httpRequestBuilder.newCall(configBuilder.build()).enqueue(new UpgradeCallback(engUpgradeActivity, 4));
                } catch (Exception ignored) {
                    Message message = engUpgradeActivity.handler.obtainMessage(1, "");
                    engUpgradeActivity.handler.sendMessage(message);
                }
                break;
            // Acts only when the billing result's responseCode is 0; it then builds a subscription
            // ("subs") query for AppConfig.storeName and asks the activity's billing client for
            // product details, with a MultiListener built with 2 receiving them. Any other code
            // does nothing.
            case 8:
                UpgradeCallback upgradeCallback = (UpgradeCallback) owner;
                upgradeCallback.getClass();
                if (((BillingResult) payload).responseCode == 0) {
                    QueryBuilder queryBuilder = new QueryBuilder(4);
                    queryBuilder.productId = AppConfig.storeName;
                    queryBuilder.productType = "subs";
                    QueryParams queryParams = queryBuilder.build();
                    int constantValue = Constants.value;
                    ProductQuery productQuery = new ProductQuery(queryParams);
                    ProductsRequest productsRequest = new ProductsRequest();
                    productsRequest.addProduct(productQuery);
                    // A null product list throws IllegalArgumentException before the query is
                    // sent.
                    if (productsRequest.products == null) {
                        throw new IllegalArgumentException("Product list must be set to a non empty list.");
                    }
                    upgradeCallback.activity.billingClient.queryProductDetails(new ProductsRequest(productsRequest), new MultiListener(2, upgradeCallback));
                    break;
                }
                break;
            case 9:
                syncRegistration();
                break;
            // Swaps the loading indicator for the scroll view (8 is View.GONE, 0 is View.VISIBLE)
            // and then builds the section page from the database.
            case 10:
                MainFragment mainFragment = (MainFragment) owner;
                mainFragment.progressBar.setVisibility(8);
                mainFragment.scrollView.setVisibility(0);
                ArrayList<String> refNumbers = new ArrayList<>();
                ArrayList<String> indentModes = new ArrayList<>();
                ArrayList<String> sectionLabels = new ArrayList<>();
                ArrayList<String> bodyTexts = new ArrayList<>();
                ArrayList<String> headings = new ArrayList<>();
                ArrayList<String> styles = new ArrayList<>();
                ArrayList<String> rowIds = new ArrayList<>();
                // The fragment must have arguments set, since each getString call is made directly
                // on getArguments(); they supply the words to highlight, the section code and the
                // serial number.
                mainFragment.searchWords = mainFragment.getArguments().getString("search_words");
                String codeId = mainFragment.getArguments().getString("code_id");
                mainFragment.getArguments().getString("mode");
                mainFragment.textThree = mainFragment.getArguments().getString("serial_no");
                // The database is read on the thread running this task and closed with its helper
                // before any view is built; the cursor data are first copied into parallel lists,
                // so index row refers to the same result row in each list.
                EncryptedDbHelper encryptedDbHelper = new EncryptedDbHelper(mainFragment.requireContext());
                SQLiteDatabase database = encryptedDbHelper.openDatabase();
                // Joins each main row with the menu row whose SectionNo equals its RefNo, adds a
                // SecDesc column of section number and description joined by a space, and skips
                // menu rows marked sub_section; codeId is bound as a parameter.
                Cursor cursor = database.rawQuery("SELECT *,(tbl_Main.SectionNo || \" \" || tbl_Main.Description) As SecDesc FROM tbl_Main Join tbl_Menu_2 On tbl_Menu_2.SectionNo = tbl_Main.RefNo Where tbl_Main.RefNo = ? And tbl_Menu_2.ExtraValue <> 'sub_section'", new String[]{String.valueOf(codeId)});
                while (cursor.moveToNext()) {
                    // Columns are read by position from SELECT *, so the lists depend on table
                    // column order: 0 ref number, 1 indent mode, 2 label, 3 body, 4 style, 7
                    // heading, and the row id from MyAudio.joinedSectionNoColumn.
                    refNumbers.add(cursor.getString(0));
                    indentModes.add(cursor.getString(1));
                    sectionLabels.add(cursor.getString(2));
                    bodyTexts.add(cursor.getString(3));
                    headings.add(cursor.getString(7));
                    styles.add(cursor.getString(4));
                    rowIds.add(cursor.getString(MyAudio.joinedSectionNoColumn));
                }
                cursor.close();
                database.close();
                encryptedDbHelper.close();
                // A section the content does not hold leaves the page empty.
                if (refNumbers.isEmpty()) {
                    break;
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; these header margins are shared by
                // the three header texts.
                LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, -2);
                headerParams.leftMargin = 20;
                headerParams.topMargin = 0;
                headerParams.bottomMargin = 15;
                View view = (View) this.payload;
                LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.llMain);
                mainFragment.bottomLayout = mainLayout;
                // Orientation 1 is vertical, so the header block and each row stack downwards; the
                // row layouts below use 0, horizontal, to place their texts side by side.
                mainLayout.setOrientation(1);
                LinearLayout contentLayout = new LinearLayout(mainFragment.requireContext());
                mainFragment.contentLayout = contentLayout;
                contentLayout.setId(61);
                mainFragment.contentLayout.setOrientation(1);
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-2, -2);
                mainFragment.contentLayout.setLayoutParams(contentParams);
                TextView thirdText = new TextView(mainFragment.requireContext());
                mainFragment.thirdText = thirdText;
                thirdText.setId(2345);
                mainFragment.thirdText.setLayoutParams(headerParams);
                mainFragment.thirdText.setTextSize(MyAudio.fontSize);
                mainFragment.thirdText.setPadding(2, 10, 0, 10);
                mainFragment.thirdText.setTypeface(MyAudio.fontTypeface);
                TextView sixthText = new TextView(mainFragment.requireContext());
                mainFragment.sixthText = sixthText;
                sixthText.setId(2345);
                mainFragment.sixthText.setLayoutParams(headerParams);
                mainFragment.sixthText.setTextSize(MyAudio.fontSize);
                mainFragment.sixthText.setPadding(2, 10, 0, 30);
                // Style 1 is Typeface.BOLD, so the section label is shown bold.
                mainFragment.sixthText.setTypeface(MyAudio.fontTypeface, 1);
                TextView fourthText = new TextView(mainFragment.requireContext());
                mainFragment.fourthText = fourthText;
                fourthText.setId(2345);
                mainFragment.fourthText.setLayoutParams(headerParams);
                mainFragment.fourthText.setTextSize(MyAudio.fontSize);
                mainFragment.fourthText.setPadding(2, 40, 0, 10);
                mainFragment.fourthText.setTypeface(MyAudio.fontTypeface);
                // -16777216 is opaque black, 0xFF000000.
                mainFragment.fourthText.setTextColor(-16777216);
                mainFragment.thirdText.setText(refNumbers.get(0));
                mainFragment.sixthText.setText(sectionLabels.get(0));
                mainFragment.fourthText.setText(headings.get(0));
                // A heading of "* * * * *" is made INVISIBLE (4), which still takes layout space,
                // and its top padding drops from 40 to 10.
                if (TextUtils.equals(headings.get(0), "* * * * *")) {
                    mainFragment.fourthText.setVisibility(4);
                    mainFragment.fourthText.setPadding(2, 10, 0, 10);
                }
                mainFragment.fourthText.setLineSpacing(1.0f, 1.2f);
                mainFragment.contentLayout.addView(mainFragment.fourthText);
                // For ref number "18" the header block is built but not added to the page.
                if (!TextUtils.equals(refNumbers.get(0), "18")) {
                    mainFragment.bottomLayout.addView(mainFragment.contentLayout);
                }
                int row = 0;
                int rowNumber = 1;
                // One row of views per result; ids are offset by the 1-based rowNumber, so the
                // first row gets layout id 1001, middle layout 1151 and icon 1301, the second
                // 1002, 1152 and 1302.
                while (row < indentModes.size()) {
                    int rowLayoutId = rowNumber + 1000;
                    LinearLayout rowLayout = new LinearLayout(mainFragment.requireContext());
                    mainFragment.topLayout = rowLayout;
                    rowLayout.setId(rowLayoutId);
                    mainFragment.topLayout.setOrientation(0);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, -2);
                    LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(-2, -2);
                    LinearLayout.LayoutParams secondTextParams = new LinearLayout.LayoutParams(-2, -2);
                    mainFragment.titleText = new TextView(mainFragment.requireContext());
                    mainFragment.subtitleText = new TextView(mainFragment.requireContext());
                    mainFragment.firstText = new TextView(mainFragment.requireContext());
                    // Gravity 17 is Gravity.CENTER; "bold_center" centers the row in bold with no
                    // left padding, "bold" keeps 20 left padding, and any other style uses normal
                    // weight with smaller top and bottom padding.
                    if (TextUtils.equals(styles.get(row), "bold_center")) {
                        rowParams.gravity = 17;
                        mainFragment.firstText.setPadding(0, 30, 0, 20);
                        mainFragment.firstText.setTypeface(MyAudio.fontTypeface, 1);
                        mainFragment.firstText.setTextSize(MyAudio.fontSize);
                    } else if (TextUtils.equals(styles.get(row), "bold")) {
                        mainFragment.firstText.setPadding(20, 30, 0, 20);
                        mainFragment.firstText.setTypeface(MyAudio.fontTypeface, 1);
                        mainFragment.firstText.setTextSize(MyAudio.fontSize);
                    } else {
                        mainFragment.firstText.setPadding(20, 20, 0, 10);
                        mainFragment.firstText.setTypeface(MyAudio.fontTypeface);
                        mainFragment.firstText.setTextSize(MyAudio.fontSize);
                    }
                    // "blue" adds the primary color on top of whichever style branch ran;
                    // "subtitle" below sets -16776961, which is pure blue 0xFF0000FF.
                    if (TextUtils.equals(styles.get(row), "blue")) {
                        mainFragment.firstText.setTextColor(mainFragment.getResources().getColorStateList(R.color.colorPrimary));
                    }
                    mainFragment.topLayout.setLayoutParams(rowParams);
                    mainFragment.topLayout.setTag(Integer.valueOf(rowLayoutId));
                    // bottomLayout is looked up again from the root view on every row, so all rows
                    // go into the same llMain container as the header.
                    mainFragment.bottomLayout = (LinearLayout) view.findViewById(R.id.llMain);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
                    mainFragment.bottomLayout.setOrientation(1);
                    mainFragment.titleText.setText(sectionLabels.get(row));
                    mainFragment.subtitleText.setText(sectionLabels.get(0));
                    mainFragment.subtitleText.setTextSize(16.0f);
                    mainFragment.subtitleText.setPadding(15, 0, 0, 0);
                    // The indent mode decides how the two leading texts show: VISIBLE (0) shows
                    // text, INVISIBLE (4) keeps its width as blank indentation, GONE (8) removes
                    // it. For example mode "3" keeps the label's width as blank space and drops
                    // the subtitle; modes "5" to "9" first replace a text, which changes how much
                    // width the invisible view keeps, and unknown modes leave the label visible.
                    if (TextUtils.equals(indentModes.get(row), "")) {
                        mainFragment.subtitleText.setVisibility(8);
                        mainFragment.titleText.setVisibility(8);
                    } else if (TextUtils.equals(indentModes.get(row), "1")) {
                        mainFragment.titleText.setVisibility(0);
                        mainFragment.subtitleText.setVisibility(4);
                    } else if (TextUtils.equals(indentModes.get(row), "2")) {
                        mainFragment.titleText.setVisibility(0);
                        mainFragment.subtitleText.setVisibility(8);
                    } else if (TextUtils.equals(indentModes.get(row), "3")) {
                        mainFragment.titleText.setVisibility(4);
                        mainFragment.subtitleText.setVisibility(8);
                    } else if (TextUtils.equals(indentModes.get(row), "4")) {
                        mainFragment.titleText.setVisibility(4);
                        mainFragment.subtitleText.setVisibility(4);
                    } else if (TextUtils.equals(indentModes.get(row), "5")) {
                        mainFragment.titleText.setText(sectionLabels.get(0));
                        mainFragment.titleText.setVisibility(4);
                        mainFragment.subtitleText.setVisibility(4);
                    } else if (TextUtils.equals(indentModes.get(row), "6")) {
                        mainFragment.titleText.setText(sectionLabels.get(0));
                        mainFragment.titleText.setVisibility(4);
                        mainFragment.subtitleText.setVisibility(8);
                    } else if (TextUtils.equals(indentModes.get(row), "7")) {
                        mainFragment.subtitleText.setText(sectionLabels.get(0) + sectionLabels.get(0));
                        mainFragment.titleText.setVisibility(0);
                        mainFragment.subtitleText.setVisibility(4);
                    } else if (TextUtils.equals(indentModes.get(row), "8")) {
                        mainFragment.subtitleText.setText("(1)");
                        mainFragment.titleText.setVisibility(0);
                        mainFragment.subtitleText.setVisibility(4);
                    } else if (TextUtils.equals(indentModes.get(row), "9")) {
                        mainFragment.titleText.setText("(1)");
                        mainFragment.titleText.setVisibility(4);
                        mainFragment.subtitleText.setVisibility(8);
                    } else {
                        mainFragment.subtitleText.setVisibility(4);
                    }
                    // These ids repeat on every row, so they do not identify a row; rows are told
                    // apart by the rowNumber-based ids.
                    mainFragment.titleText.setId(234235);
                    mainFragment.titleText.setLayoutParams(textParams);
                    mainFragment.titleText.setTextSize(16.0f);
                    mainFragment.titleText.setPadding(15, 0, 0, 0);
                    // When search words are given, each literal, case-sensitive occurrence in the
                    // body HTML is wrapped in a blue font tag before Html.fromHtml parses it;
                    // otherwise the body is parsed unchanged.
                    if (!TextUtils.equals(mainFragment.searchWords, "")) {
                        mainFragment.firstText.setText(Html.fromHtml(bodyTexts.get(row).replace(mainFragment.searchWords, "<font color=\"#136efb\">" + mainFragment.searchWords + "</font>")), TextView.BufferType.SPANNABLE);
                    } else {
                        mainFragment.firstText.setText(Html.fromHtml(bodyTexts.get(row)), TextView.BufferType.SPANNABLE);
                    }
                    mainFragment.firstText.setLineSpacing(1.0f, 1.2f);
                    mainFragment.firstText.setId(234325);
                    mainFragment.firstText.setLayoutParams(textParams);
                    mainFragment.firstText.setTextSize(MyAudio.fontSize);
                    mainFragment.firstText.setTypeface(MyAudio.fontTypeface);
                    if (TextUtils.equals(styles.get(row), "subtitle")) {
                        mainFragment.firstText.setTextColor(-16776961);
                    }
                    int middleLayoutId = rowNumber + 1150;
                    LinearLayout middleLayout = new LinearLayout(mainFragment.requireContext());
                    mainFragment.middleLayout = middleLayout;
                    middleLayout.setId(middleLayoutId);
                    mainFragment.middleLayout.setOrientation(0);
                    mainFragment.middleLayout.setLayoutParams(middleParams);
                    mainFragment.middleLayout.setTag(Integer.valueOf(middleLayoutId));
                    mainFragment.secondText = new TextView(mainFragment.requireContext());
                    mainFragment.secondText.setText("test");
                    mainFragment.secondText.setId(234235);
                    mainFragment.secondText.setLayoutParams(secondTextParams);
                    mainFragment.secondText.setTextSize(MyAudio.fontSize);
                    mainFragment.secondText.setPadding(0, 0, 15, 30);
                    mainFragment.secondText.setTypeface(MyAudio.fontTypeface);
                    mainFragment.fifthText = new TextView(mainFragment.requireContext());
                    mainFragment.fifthText.setText("test2");
                    mainFragment.fifthText.setId(234235);
                    mainFragment.fifthText.setTextSize(MyAudio.fontSize);
                    mainFragment.fifthText.setPadding(5, 0, 5, 30);
                    mainFragment.fifthText.setTypeface(MyAudio.fontTypeface);
                    mainFragment.iconView = new ImageView(mainFragment.requireContext().getApplicationContext());
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
                    iconParams.topMargin = 10;
                    mainFragment.iconView.setLayoutParams(iconParams);
                    int iconId = rowNumber + 1300;
                    mainFragment.iconView.setImageResource(R.drawable.more);
                    mainFragment.iconView.setId(iconId);
                    mainFragment.iconView.setPadding(35, 0, 0, 0);
                    mainFragment.iconView.setTag(Integer.valueOf(iconId));
                    // The row tag joins the row id, label and body with "-div-" between them, and
                    // the long-press listener is attached to that same row layout.
                    mainFragment.topLayout.setTag(rowIds.get(row) + "-div-" + sectionLabels.get(row) + "-div-" + bodyTexts.get(row));
                    mainFragment.topLayout.setOnLongClickListener(new ItemLongClickListener(1, mainFragment));
                    mainFragment.topLayout.addView(mainFragment.subtitleText);
                    mainFragment.topLayout.addView(mainFragment.titleText);
                    mainFragment.topLayout.addView(mainFragment.firstText);
                    // Each row layout and then its middle layout, which has no children, are
                    // appended to the page in that order.
                    mainFragment.bottomLayout.addView(mainFragment.topLayout);
                    mainFragment.bottomLayout.addView(mainFragment.middleLayout);
                    rowNumber++;
                    row++;
                }
                break;
            case 11:
                sendRegistrationRequest();
                break;
            // Runs the zip task with the runner's progress monitor and then shuts the executor
            // down; a ZipException is swallowed and any other Throwable shuts the executor down
            // before being rethrown, so shutdown happens on every path.
            case 12:
                TaskRequest taskRequest = (TaskRequest) payload;
                TaskRunner taskRunner = (TaskRunner) owner;
                ExecutorService executorService = taskRunner.executorService;
                try {
                    ProgressMonitor progressMonitor = taskRunner.progressMonitor;
                    taskRunner.performTaskWithErrorHandling(taskRequest, progressMonitor);
                } catch (ZipException ignored) {
                } catch (Throwable th) {
                    executorService.shutdown();
                    throw th;
                }
                executorService.shutdown();
                break;
            // Kinds 13 to 20 pass owner and payload unchanged to static methods of the named
            // AppLovin SDK classes.
            case 13:
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) owner, (Long) payload);
                break;
            case 14:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) owner, (h2) payload);
                break;
            case 15:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) owner, (MotionEvent) payload);
                break;
            case 16:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) owner, (WebView) payload);
                break;
            case 17:
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) owner, (AppLovinAd) payload);
                break;
            case 18:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) owner, (AppLovinNativeAdImpl) payload);
                break;
            case 19:
                ImageViewUtils.b((ImageView) owner, (Bitmap) payload);
                break;
            case 20:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) owner, (AppLovinAd) payload);
                break;
            // Completes the task source with the computed value, or with the exception thrown by
            // compute(); a task source can be completed only once.
            case 21:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                ValueTask valueTask = (ValueTask) owner;
                valueTask.getClass();
                try {
                    taskCompletionSource.setResult(valueTask.compute());
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                }
                break;
            // Runs the payload command and releases the owner hook in finally, so the hook is
            // released even when the command throws; the default branch does the same with the
            // roles swapped, owner as command and payload as hook.
            case 22:
                Runnable runnable = (Runnable) payload;
                ReleaseHook releaseHook = (ReleaseHook) owner;
                releaseHook.getClass();
                try {
                    runnable.run();
                } finally {
                    releaseHook.release();
                }
                break;
            // Reports the job as finished to the job scheduler; false asks it not to reschedule
            // the job.
            case 23:
                int schedulerValue = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) owner).jobFinished((JobParameters) payload, false);
                break;
            // Posts a ContextRunnable on the main looper after 5000 ms plus a random 0 to 999 ms,
            // since nextInt(max(1000, 1)) is nextInt(1000); a draw of 420 gives 5420 ms. From API
            // 28 the handler is created async, so its messages are not held behind synchronization
            // barriers.
            case 24:
                ((ProfileInstallerInitializer) owner).getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextRunnable((Context) payload, 1), delay + 5000);
                break;
            // Any kind above 24 or below 0 lands here: owner runs as the command and payload is
            // released afterwards, even if the command throws.
            default:
                Runnable command = (Runnable) owner;
                ReleaseHook commandReleaseHook = (ReleaseHook) payload;
                try {
                    command.run();
                    break;
                } finally {
                    commandReleaseHook.release();
                }
        }
    }
}
