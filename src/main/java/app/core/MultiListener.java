/*
 * Groups many unrelated callbacks into one class. The int kind picks the branch a callback runs,
 * and target holds the object that branch acts on, cast to whatever type that branch expects. The
 * constructors set target to one of several things: a fresh collection, counter, state holder,
 * connection pool, thread pool, preferences store, or a copy of a Bundle. A callback only works on
 * an instance built with a matching target; otherwise the cast throws ClassCastException.
 * Bundle-backed instances answer typed lookups that all go through getStringValue, and
 * StateHolder-backed instances are read by getCurrentState and changed by updateState.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.util.Preconditions;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.datastore.core.DataStore;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.welvodor.the_evidence_act.EPSE_Ads_Pad;
import com.welvodor.the_evidence_act.EPSE_Pad;
import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;
import com.welvodor.the_evidence_act.UserLoginForm;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.analytics.AccessControl;
import app.billing.BillingListener;
import app.billing.BillingResult;
import app.billing.PricingPhase;
import app.billing.ProductInfo;
import app.billing.ProductParams;
import app.billing.PurchaseFlowParams;
import app.billing.SubscriptionOffer;
import app.collections.ImmutableListBase;
import app.collections.SingletonList;
import app.datastore.AppState;
import app.datastore.DataState;
import app.datastore.FinalState;
import app.datastore.ReadErrorState;
import app.datastore.UninitializedState;
import app.flow.StateHolder;
import app.params.UpdateParams;
import app.products.ProductListener;
import app.queries.ProductQueryResult;
import app.support.OwnerRef;
import app.support.ParamsHolder;
import app.tasks.TaskDispatcher;
import app.transform.WrappedTransform;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiListener implements OnSuccessListener, OnCompleteListener, BillingListener, CancellationSignal.OnCancelListener, Callback, AccessibilityViewCommand, AdViewParentApi, DataStore, ProductListener, ViewPager.OnPageChangeListener {

    /**
     * Selects the branch in onComplete, onSuccess and onProductDetails. The fixed-type
     * constructors set it to 29, 24, 21 or 20.
     */
    public final int kind;
    /**
     * Declared as Object and cast at each use, so its real type must match what the callback for
     * this kind casts it to.
     */
    public final Object target;

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message before
     * anything is wrapped.
     */
    public MultiListener(EditText editText) {
        this.kind = 29;
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.target = new ParamsHolder(editText);
    }

    public MultiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 10, 13, 15 and 27 get a dedicated target. Every other kind, including 0, gets an
     * AtomicInteger starting at zero.
     */
    public MultiListener(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10 -> {
                UninitializedState initial = UninitializedState.INSTANCE;
                // Starting from UninitializedState means the first updateState call always accepts
                // the new state.
                this.target = new StateHolder(initial);
            }
            case 13 -> this.target = new HashMap<>();
            case 15 -> {
                TimeUnit unit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                // Keeps at most 5 idle connections, each for up to 5 minutes, with cleanup
                // scheduled on the shared TaskRunner.
                this.target = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit);
            }
            // Keeps insertion order and drops duplicate entries.
            case 27 -> this.target = new LinkedHashSet<>();
            default -> this.target = new AtomicInteger(0);
        }
    }

    public MultiListener(ThreadFactory factory) {
        this.kind = 24;
        // Has no core threads and no thread limit, and idle threads end after 60 seconds. The
        // SynchronousQueue holds no tasks, so each task goes straight to an idle thread or to a
        // newly created one.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), factory);
    }

    public MultiListener(Context context) {
        kind = 21;
        // Mode 0 is Context.MODE_PRIVATE. The preferences are stored as target even when the
        // constructor returns early below.
        SharedPreferences all = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = all;
        // Files in the no-backup directory are not restored from a backup, unlike the preferences,
        // so the marker's presence tells the two situations apart.
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // An existing marker leaves the preferences untouched.
        if (marker.exists()) {
            return;
        }
        try {
            // A freshly created marker means the preferences came from a backup restore
            if (marker.createNewFile() && !isEmpty(all)) {
                Log.i("FirebaseMessaging", "App restored, clearing state");
                synchronized (this) {
                    // commit() writes synchronously. It runs under the same lock as isEmpty, so
                    // the emptiness check and the clear see the same instance-level ordering.
                    all.edit().clear().commit();
                }
            }
        } catch (IOException e) {
            // A failure to create the marker is only logged, and only when debug logging is
            // enabled for this tag; the preferences stay as loaded.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Reads a full snapshot of the preferences under the instance lock; the result is true when no
     * key is stored.
     */
    private boolean isEmpty(SharedPreferences all) {
        synchronized (this) {
            return all.getAll().isEmpty();
        }
    }

    public MultiListener(Bundle source) {
        kind = 20;
        // Bundle's copy constructor copies the mappings, so later puts or removes on the caller's
        // bundle do not change this instance.
        this.target = new Bundle(source);
    }


    /**
     * Returns true when the value under "gcm.n.e" is exactly "1". Failing that, it checks the same
     * key rewritten with the "gcm.notification." prefix; a missing or different value gives false.
     */
    public static boolean isEmbeddedNotification(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            return true;
        }
        String value = bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."));
        return "1".equals(value);
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // Every failure is sent to the form's handler as what code 2. A message containing "Failed
        // to" is replaced by a fixed connection text; any other message is passed through
        // unchanged.
        UserLoginForm form = (UserLoginForm) this.target;
        Message msg;
        if (exception.getMessage().contains("Failed to")) {
            msg = form.handler.obtainMessage(2, "Connection Problem!");
            form.handler.sendMessage(msg);
        } else {
            msg = form.handler.obtainMessage(2, exception.getMessage());
            form.handler.sendMessage(msg);
        }
    }

    @Override
    public Object updateData(Function2 function, Continuation continuation) {
        // Wraps the caller's transform in a WrappedTransform and delegates the update, with the
        // same continuation, to the DataStore held in target.
        WrappedTransform callback = new WrappedTransform(function, null);
        return ((DataStore) this.target).updateData(callback, continuation);
    }

    /**
     * The 6 is the length of "gcm.n.". For example, "gcm.n.title" becomes "title", and
     * "gcm.notification.title" is returned unchanged. It is used only to shorten keys in log
     * messages.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public void onBillingSetup(BillingResult billingResult) {
        // Only response code 0 starts work: a TaskDispatcher of kind 7 holding this listener, run
        // on a new single-thread executor. Any other code is ignored.
        if (billingResult.responseCode == 0) {
            java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
            TaskDispatcher callback = new TaskDispatcher(7, this);
            executor.execute(callback);
        }
    }

    @Override
    public Flow getData() {
        // Delegates reads to the DataStore held in target, so updateData and getData both act on
        // the same store.
        return ((DataStore) this.target).getData();
    }


    @Override
    public void onReset() {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The error body is matched in order and the first match wins. For example, a body
        // containing both "Not Primary Device" and "Device Expired" yields code 301. Unmatched
        // text is sent as code 2 with the raw body.
        if (!response.isSuccessful()) {
            UserLoginForm form = (UserLoginForm) this.target;
            String error = response.body().string();
            if (error.contains("Device Change Status")) {
                Message msg = form.handler.obtainMessage(300, "");
                form.handler.sendMessage(msg);
            } else if (error.contains("Not Primary Device")) {
                Message msg = form.handler.obtainMessage(301, "");
                form.handler.sendMessage(msg);
            } else if (error.contains("Device Expired")) {
                Message msg = form.handler.obtainMessage(500, "");
                form.handler.sendMessage(msg);
            } else if (error.contains("Invalid Request")) {
                Message msg = form.handler.obtainMessage(2, "Wrong username or password.");
                form.handler.sendMessage(msg);
            } else {
                Message msg = form.handler.obtainMessage(2, error);
                form.handler.sendMessage(msg);
            }
        } else {
            // The raw buffer is zero-filled once the splitter has produced its parts.
            byte[] rawData = response.body().bytes();
            ArrayList parts = ByteMarkerSplitter.splitByMarkers(rawData);
            java.util.Arrays.fill(rawData, (byte) 0);
            UserLoginForm form = (UserLoginForm) this.target;

            // Part 1 is an RSA-wrapped AES key, part 0 an IV-prefixed AES/CBC payload
            byte[] decrypted;
            try {
                // Any exception from here to the AES step is caught below. This includes fewer
                // than two parts, a bad key, a wrong padding or a payload shorter than 16 bytes.
                // The form then gets code 2 with a retry text, and nothing is written to storage.
                PrivateKey privateKey = AppConfig.parsePrivateKey(form.storage.getBytes("app_for"));
                byte[] encryptedKey = (byte[]) parts.get(1);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                byte[] aesKey = cipher.doFinal(encryptedKey);
                byte[] payload = (byte[]) parts.get(0);

                byte[] keyBytes;
                // Forces a 16-byte AES key. A shorter result is zero-padded by copyOf; for
                // example, 10 bytes become those 10 plus 6 zero bytes. A longer one keeps only its
                // first 16 bytes, so 32 bytes become bytes 0 to 15.
                if (aesKey.length < 16) {
                    keyBytes = java.util.Arrays.copyOf(aesKey, 16);
                } else {
                    keyBytes = aesKey.length > 16 ? java.util.Arrays.copyOfRange(aesKey, 0, 16) : aesKey;
                }

                // The first 16 bytes of the payload are the CBC IV and the rest is the ciphertext.
                byte[] iv = java.util.Arrays.copyOfRange(payload, 0, 16);
                byte[] actualPayload = java.util.Arrays.copyOfRange(payload, 16, payload.length);

                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                decrypted = cipher.doFinal(actualPayload);
                java.util.Arrays.fill(aesKey, (byte) 0);
            } catch (Exception e) {
                Message msg = form.handler.obtainMessage(2, "Please, try again!");
                form.handler.sendMessage(msg);
                return;
            }

            // The plaintext has the same marker layout as the response, and its buffer is
            // zero-filled after splitting.
            ArrayList decryptedParts = ByteMarkerSplitter.splitByMarkers(decrypted);
            java.util.Arrays.fill(decrypted, (byte) 0);

            // Part 0 is JSON whose four fields go into storage, part 2 is stored raw, and part 4
            // is stored as a Base64 string. Other indexes are skipped. A JSONException reports
            // code 2 and returns, but fields already stored before the failing getString stay
            // stored. The replacements after the loop need at least five parts.
            for (int i = 0; i < decryptedParts.size(); i++) {
                try {
                    if (i == 0) {
                        JSONObject data = new JSONObject(new String((byte[]) decryptedParts.get(i), StandardCharsets.UTF_8));
                        form.storage.putBytes("temp_pass", data.getString("HashValue").getBytes(StandardCharsets.UTF_8));
                        form.storage.putString("life_time", data.getString("LifetimeValue"));
                        form.storage.putBytes("exp_date", data.getString("SaleDateValue").getBytes(StandardCharsets.UTF_8));
                        form.storage.putString("seven_day", data.getString("SevenDayValue"));
                    } else if (i == 2) {
                        form.storage.putBytes("zip_pass", (byte[]) decryptedParts.get(i));
                    } else if (i == 4) {
                        String encoded = Base64.getEncoder().encodeToString((byte[]) decryptedParts.get(i));
                        form.storage.putString("temp_pass_1", encoded);
                    }
                } catch (JSONException e) {
                    Message msg = form.handler.obtainMessage(2, "Error! Try Again.");
                    form.handler.sendMessage(msg);
                    return;
                }
            }

            // Clear
            decryptedParts.set(0, new byte[]{1, 2, 3});
            decryptedParts.set(1, new byte[]{1, 2, 3});
            decryptedParts.set(2, new byte[]{1, 2, 3});
            decryptedParts.set(3, new byte[]{1, 2, 3});
            decryptedParts.set(4, new byte[]{1, 2, 3});

            // The flag ends up false on both paths. When it was set, the form also logs a REFRESH
            // event and gets code 1000 instead of 1.
            if (form.storage.getBoolean("force_inter")) {
                form.storage.putBoolean("force_inter", false);
                // getClass() here makes the call throw NullPointerException when
                // MyAudio.accessControl is null.
                MyAudio.accessControl.getClass();
                AccessControl.logEvent(form, "REFRESH", "YES");
                Message msg = form.handler.obtainMessage(1000, "");
                form.handler.sendMessage(msg);
            } else {
                form.storage.putBoolean("force_inter", false);
                Message msg = form.handler.obtainMessage(1, "");
                form.handler.sendMessage(msg);
            }
        }
    }

    /**
     * Returns true for "1" or any case of "true". A missing key, "0" or "yes" gives false, since
     * Boolean.parseBoolean(null) is false.
     */
    public boolean getBoolean(String key) {
        String flag = this.getStringValue(key);
        return "1".equals(flag) || Boolean.parseBoolean(flag);
    }

    /**
     * Returns the latest state published in the StateHolder; target must be a StateHolder, as kind
     * 10 provides.
     */
    public AppState getCurrentState() {

        StateHolder holder = (StateHolder) target;
        Symbol sentinel = NullSurrogateKt.NULL;
        // The holder stores NULL in place of null, so the sentinel is mapped back to null
        // here.
        Object value = StateHolder.STATE_UPDATER.get(holder);

        Object result = (value == sentinel) ? null : value;
        // A stored sentinel becomes null here, and a null AppState makes updateState throw.
        AppState state = (AppState) result;

        return state;
    }

    @Override
    public void onCancel() {

        androidx.fragment.app.W_2 adapter = (androidx.fragment.app.W_2) target;
        adapter.a();
    }

    /**
     * Returns null for a missing or empty value, and also for one that does not parse. For
     * example, "12" gives 12, while "12a" gives null plus a warning naming the key without its
     * "gcm.n." prefix.
     */
    public Integer getInteger(String key) {
        String value = this.getStringValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                String logKey = stripNotificationPrefix(key);
                Log.w("NotificationParams", "Couldn't parse value of " + logKey + "(" + value + ") into an int");
            }
        }
        return null;
    }

    /**
     * Like getInteger, returns null for a missing, empty or malformed value, logging only in the
     * malformed case.
     */
    public JSONArray getJsonArray(String key) {
        String value = this.getStringValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                String logKey = stripNotificationPrefix(key);
                Log.w("NotificationParams", "Malformed JSON for key " + logKey +
                        ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {

        // Lock mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN. A drawer that is closed or locked
        // open is left alone and false is returned; true means closeDrawer was called.
        DrawerLayout drawerLayout = (DrawerLayout) target;

        if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }

        drawerLayout.closeDrawer(view);
        return true;
    }

    @Override
    public void onComplete(Task task) {

        // Kind 4 loads the ad configuration only on a successful task, whose Boolean result must
        // be non-null or getClass() throws. Other kinds read the activity through a
        // TaskCompletionHandler and load the ad configuration whatever the task's outcome.
        switch (this.kind) {
            case 4 -> {
                if (task.isSuccessful()) {
                    Boolean result = (Boolean) task.getResult();
                    result.getClass();
                    MenuMainActivity.loadAdConfig((MenuMainActivity) target);
                }
            }

            default ->
                    MenuMainActivity.loadAdConfig((MenuMainActivity) ((TaskCompletionHandler) target).target);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Passes the new configuration on to the AdView held in target.
        AdView.access$001((AdView) target, configuration);
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 0 drives an EPSE_Ads_Pad and every other kind an EPSE_Pad, with identical handling.
        // A result of -1 loads the extra files, 0 shows the Wi-Fi toast, and other codes are
        // ignored.
        switch (this.kind) {
            case 0 -> {
                Integer code = (Integer) result;
                EPSE_Ads_Pad pad = (EPSE_Ads_Pad) target;
                if (code == -1) {
                    Log.d("EPSE_Ads_Pad", "Confirmation dialog has been accepted.");
                    pad.loadExtraFiles();
                } else if (code == 0) {
                    Log.d("EPSE_Ads_Pad", "Confirmation dialog has been denied by the user.");
                    Toast.makeText(pad, "Please Connect to Wifi to begin app files to download", Toast.LENGTH_LONG).show();
                }
            }

            default -> {
                Integer code = (Integer) result;
                EPSE_Pad pad = (EPSE_Pad) target;
                if (code == -1) {
                    Log.d("EPSE_Pad", "Confirmation dialog has been accepted.");
                    pad.loadExtraFiles();
                } else if (code == 0) {
                    Log.d("EPSE_Pad", "Confirmation dialog has been denied by the user.");
                    Toast.makeText(pad, "Please Connect to Wifi to begin app files to download", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Kind 7 keeps the reader's current page, so its option dialog acts on the page shown.
        ScreenSlidePagerActivity activity = (ScreenSlidePagerActivity) target;
        activity.currentPosition = position;
        // codeIds and sectionNames must hold an entry for each page position, or get throws. The
        // section title is set from the code id, not the section name.
        activity.currentCodeId = (String) activity.codeIds.get(position);
        activity.currentSectionName = (String) activity.sectionNames.get(position);
        activity.sectionTitle = activity.currentCodeId;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Kind 2 copies fields from each product into the activity, so the last product overwrites
     * earlier ones. Each product uses its first offer and that offer's first pricing phase.
     * Message 111 is then sent once, even when no products came back.
     */
    public void onProductDetails(ProductQueryResult queryResult) {
        switch (this.kind) {
            case 2 -> {
                UpgradeCallback helper = (UpgradeCallback) target;
                for (ProductInfo product : (List<ProductInfo>) queryResult.details) {
                    EngUpgradeActivity activity = helper.activity;
                    activity.productId = product.productId;
                    List offers = product.subscriptionOffers;
                    activity.offerToken = ((SubscriptionOffer) offers.get(0)).offerToken;
                    String title = product.title;
                    activity.price = ((PricingPhase) ((SubscriptionOffer) offers.get(0)).pricing.phases.get(0)).formattedPrice;
                    String productId = activity.productId;
                }
                Message msg = helper.activity.handler.obtainMessage(111, "");
                helper.activity.handler.sendMessage(msg);
            }

            default -> {
                // Builds and launches one purchase flow per product. The token kept is always the
                // activity's offerToken, which replaces any one-time offer token set first. An
                // empty offerToken throws IllegalArgumentException before any flow starts.
                for (ProductInfo product : (List<ProductInfo>) queryResult.details) {
                    ParamsHolder builder = new ParamsHolder(4);
                    builder.target = product;
                    if (product.oneTimeOffer() != null) {
                        String oneTimeToken = product.oneTimeOffer().offerToken;
                        if (oneTimeToken != null) {
                            builder.token = oneTimeToken;
                        }
                    }
                    OwnerRef ownerRef = (OwnerRef) target;
                    String selectedToken = ((UpgradeCallback) ownerRef.owner).activity.offerToken;
                    if (TextUtils.isEmpty(selectedToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    builder.token = selectedToken;
                    if ((ProductInfo) builder.target == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    ProductParams params = new ProductParams(builder);
                    int emptyMarker = ImmutableListBase.emptyMarker;
                    SingletonList single = new SingletonList(params);
                    ArrayList list = new ArrayList<>(single);
                    boolean hasItems = !list.isEmpty();
                    if (!hasItems) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    for (ProductParams item : (ArrayList<ProductParams>) list) {
                        if (item == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                    }
                    PurchaseFlowParams flowParams = new PurchaseFlowParams();
                    // True when the first product parameter's package name is non-empty.
                    flowParams.hasPackageName = hasItems && !((ProductParams) list.get(0)).productInfo.packageName().isEmpty();
                    flowParams.accountId = null;
                    flowParams.profileId = null;
                    // With null old-purchase and external ids, TextUtils.isEmpty(null) is true.
                    // hasOldPurchase is therefore 0 and hasExternalId false, so the both-provided
                    // check below does not throw.
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // No replacement data: no old token, replacement mode 0 and no external
                    // transaction id.
                    UpdateParams updateParams = new UpdateParams((byte) 0, 3);
                    updateParams.oldToken = null;
                    updateParams.replacementMode = 0;
                    updateParams.externalTransactionId = null;
                    flowParams.updateParams = updateParams;
                    flowParams.skuDetailsList = new ArrayList<>();
                    flowParams.offerPersonalized = false;
                    flowParams.productParamsList = com.google.android.gms.internal.play_billing.s_2.k(list);
                    EngUpgradeActivity activity = ((UpgradeCallback) ownerRef.owner).activity;
                    // Launches the flow on the activity's billing client, which happens inside the
                    // loop for every product.
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                }
            }
        }
    }

    /**
     * The plain value wins when non-empty. Otherwise the "_loc_key" value names a string resource
     * in packageName. For example, "gcm.n.body" reads "gcm.n.body_loc_key" and formats that
     * resource with the elements of the "gcm.n.body_loc_args" JSON array. A missing name, unknown
     * resource or too few format arguments gives null.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = this.getStringValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String resourceName = this.getStringValue(key + "_loc_key");
        if (TextUtils.isEmpty(resourceName)) {
            return null;
        }
        int resId = resources.getIdentifier(resourceName, "string", packageName);
        if (resId == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key + "_loc_key") +
                    " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArgs = this.getJsonArray(key + "_loc_args");
        String[] args = null;
        if (jsonArgs != null) {
            args = new String[jsonArgs.length()];
            for (int i = 0; i < args.length; ++i) {
                args[i] = jsonArgs.optString(i);
            }
        }
        if (args == null) {
            return resources.getString(resId);
        }
        try {
            return resources.getString(resId, (Object[]) args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " +
                    stripNotificationPrefix(key) + ": " +
                    Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * When the key is absent and begins with "gcm.n.", the "gcm.notification." spelling is used
     * instead if the bundle has it. For example, a missing "gcm.n.title" falls back to
     * "gcm.notification.title". Otherwise the original key is read, and Bundle.getString returns
     * null when it is absent.
     */
    public String getStringValue(String key) {
        Bundle bundle = (Bundle) target;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String alternateKey;
            if (!key.startsWith("gcm.n.")) {
                alternateKey = key;
            } else {
                alternateKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(alternateKey)) {
                key = alternateKey;
            }
        }
        return bundle.getString(key);
    }

    /**
     * Keeps only "from" and keys starting with "google.c.a.". It iterates the original's key set
     * while removing from the copy, so the set being iterated is never modified.
     */
    public Bundle stripNonGoogleExtras() {
        Bundle bundle = (Bundle) target;
        Bundle extras = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                extras.remove(key);
            }
        }
        return extras;
    }

    /**
     * Decides and writes in a compare-and-set loop. A ReadErrorState or UninitializedState is
     * replaced, and a FinalState is kept. A DataState is replaced only by a strictly higher
     * version; for example, current version 3 keeps 3 against a new 3 and takes a new 4. A null or
     * other current state throws NoWhenBranchMatchedException.
     */
    public void updateState(AppState newState) {

        Intrinsics.checkNotNullParameter(newState, "newState");
        StateHolder holder;
        Object current, hit;
        do {
            holder = (StateHolder) target;
            Symbol sentinel = NullSurrogateKt.NULL;

            current = StateHolder.STATE_UPDATER.get(holder);
            if (current == sentinel)
                current = null;

            AppState cur = (AppState) current;

            AppState safe;
            if (cur instanceof ReadErrorState) {
                safe = newState;
            } else if (Intrinsics.areEqual(cur, UninitializedState.INSTANCE)) {
                safe = newState;
            } else if (cur instanceof DataState) {
                int currentVersion = cur.version;
                AppState candidate = newState;
                if (candidate.version > currentVersion) {
                    safe = candidate;
                } else {
                    safe = cur;
                }

            } else if (cur instanceof FinalState) {
                safe = cur;
            } else {
                throw new NoWhenBranchMatchedException();
            }

            hit = safe;
            // The holder stores the sentinel object, not null, and the compare is against what is
            // actually stored, so the expected value is mapped back before compareAndSet.
            if (current == null) {
                current = sentinel;
            }

            Object store;
            if (hit != null) {
                store = hit;
            } else {
                store = sentinel;
            }

            // A failed compare means another thread wrote between the read and this write, so the
            // loop re-reads the state and decides again.
            if (holder.compareAndSet(current, store)) {
                return;
            }
        } while (true);
    }
}
