/*
 * Drives the upgrade purchase in two roles. As a billing listener, it reacts to setup results by
 * starting work on a new single-thread executor. As an OkHttp callback, it decrypts server replies
 * and stores their parts in activity.prefs. Results reach the UI only through activity.handler
 * messages: 2 ends the purchase flow with empty text on success or an error text, 101 reports
 * stored keys, and 200 carries text to display. The key reply must be handled before a purchase
 * reply, because the purchase path reads the private key the key reply saved.
 */
package app.core;

import android.os.Message;

import app.billing.BillingListener;
import app.billing.BillingResult;

import app.tasks.TaskDispatcher;
import app.jobs.BackgroundTask;
import app.tasks.MultiTask;
import app.ui.UiRunnable;

import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.MyAudio;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The step picks the behaviour: 0 comes from the purchase tap and 3 from UpgradeClickListener. In
 * onResponse, step 2 handles the purchase reply and every other step handles the key reply.
 */
public final class UpgradeCallback implements BillingListener, Callback {
    public final int step;
    public final EngUpgradeActivity activity;

    public UpgradeCallback(EngUpgradeActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public void onBillingSetup(BillingResult billingResult) {
        switch (step) {
            // MultiTask mode 8 receives the setup result on its own thread rather than the billing
            // callback's.
            case 0 -> Executors.newSingleThreadExecutor().execute(new MultiTask(this, 8, billingResult));
            case 1 -> {
                // Step 1 continues only when billingResult.responseCode is 0; otherwise nothing happens.
                if (billingResult.responseCode == 0) {
                    Executors.newSingleThreadExecutor().execute(new TaskDispatcher(6, this));
                }
            }
            default -> {
                // Unlike step 1, these steps do not check responseCode. They always start
                // BackgroundTask 16 and post UiRunnable 1 to the UI thread.
                Executors.newSingleThreadExecutor().execute(new BackgroundTask(16, this));
                Runnable stopRefreshingRunnable = new UiRunnable(1);
                activity.runOnUiThread(stopRefreshingRunnable);
            }
        }
    }

    @Override
    public void onReset() {
        // Every step ignores a reset.
        switch (step) {
            case 0:
            case 1:
            case 2:
            default:
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (step) {
            case 2 -> {
                boolean b = response.isSuccessful();
                ResponseBody bodyBuilder = response.body();
                if (b) {
                    // The whole body is read into memory. The raw array is zeroed once split, so
                    // only the parts remain.
                    byte[] in = bodyBuilder.bytes();
                    ArrayList<byte[]> parts = ByteMarkerSplitter.splitByMarkers(in);
                    Arrays.fill(in, (byte) 0);
                    byte[] json;
                    try {
                        // part 1 holds the RSA-wrapped AES key, part 0 the IV followed by the cipher text
                        PrivateKey privateKey = AppConfig.parsePrivateKey(activity.prefs.getBytes("app_for"));
                        byte[] wrappedKey = parts.get(1);
                        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        rsa.init(Cipher.DECRYPT_MODE, privateKey);
                        byte[] k = rsa.doFinal(wrappedKey);
                        byte[] payload = parts.get(0);
                        // The key is normalised to 16 bytes: a shorter result is padded with zero
                        // bytes, and a longer one keeps its first 16, so a 32-byte result uses
                        // bytes 0 to 15.
                        byte[] aesKey = k.length < 16 ? Arrays.copyOf(k, 16)
                                : k.length > 16 ? Arrays.copyOfRange(k, 0, 16) : k;
                        // A payload shorter than 16 bytes makes the next copyOfRange throw
                        // IllegalArgumentException, which the catch below turns into an error
                        // message.
                        byte[] iv = Arrays.copyOfRange(payload, 0, 16);
                        byte[] cipherText = Arrays.copyOfRange(payload, 16, payload.length);
                        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
                        json = aes.doFinal(cipherText);
                        Arrays.fill(k, (byte) 0);
                    } catch (Exception e) {
                        // Any failure, including a reply with fewer than two parts, reports the
                        // error and returns before the purchase flags are set.
                        Message handlerMessage = activity.handler.obtainMessage(2, "Error! Try Again.");
                        activity.handler.sendMessage(handlerMessage);
                        return;
                    }

                    ArrayList<byte[]> jsonParts = ByteMarkerSplitter.splitByMarkers(json);
                    Arrays.fill(json, (byte) 0);
                    // Part 0 is stored as "pur_sig_ture", and the pending "org_json_dd_" value
                    // moves to "pur_org_json". Part 1 is skipped, part 2 becomes "zip_pass", and
                    // later parts are ignored.
                    for (int i = 0; i < jsonParts.size(); i++) {
                        if (i == 0) {
                            activity.prefs.putString("pur_sig_ture", new String(jsonParts.get(i), StandardCharsets.UTF_8));
                            activity.prefs.putString("pur_org_json", activity.prefs.getString("org_json_dd_"));
                            activity.prefs.remove("org_json_dd_");
                        }
                        else if (i == 1) {}
                        else {
                            if (i == 2) activity.prefs.putBytes("zip_pass", jsonParts.get(i));
                        }
                    }
                    jsonParts.set(0, new byte[]{1, 2, 3});
                    jsonParts.set(1, new byte[]{1, 2, 3});
                    // set needs at least three parts. With fewer, an IndexOutOfBoundsException
                    // leaves onResponse before the purchase flags below are set.
                    jsonParts.set(2, new byte[]{1, 2, 3});
                }
                else {
                    // Known error texts become friendly messages; anything else is shown as is.
                    // The raw text is kept in networkInfo, which UpgradeClickListener's default
                    // action opens in HtmlViewerActivity.
                    String output = bodyBuilder.string();
                    Message handlerMessage;
                    if (output.contains("Invalid Request")) {
                        handlerMessage = activity.handler.obtainMessage(200, "Sorry! Error Found.");
                        activity.handler.sendMessage(handlerMessage);
                    } else if (output.contains("Payment Issue")) {
                        handlerMessage = activity.handler.obtainMessage(200, "Your purchase is pending. Please, wait.");
                        activity.handler.sendMessage(handlerMessage);
                    } else {
                        handlerMessage = activity.handler.obtainMessage(200, output);
                        activity.handler.sendMessage(handlerMessage);
                    }
                    activity.networkInfo = output;
                    return;
                }
                // Reached only after decryption succeeds and at least three parts arrive. Success
                // is then signalled by message 2 with empty text.
                activity.prefs.putBoolean("is_play_purchase", true);
                activity.prefs.putBoolean("force_inter", false);
                SimpleDateFormat dateFormat = MyAudio.dateTimeFormat;
                Message handlerMessage = activity.handler.obtainMessage(2, "");
                activity.handler.sendMessage(handlerMessage);
            }
            default -> {
                boolean b = response.isSuccessful();
                ResponseBody bodyBuilder = response.body();
                if (!b) {
                    String output = bodyBuilder.string();
                    Message handlerMessage;
                    // "Needs Update" and "Invalid App Request" get fixed store prompts; any other
                    // body is shown verbatim with what 200.
                    if (output.contains("Needs Update")) {
                        handlerMessage = activity.handler.obtainMessage(200, "Please, update this app on Google Play Store.");
                        activity.handler.sendMessage(handlerMessage);
                    } else if (output.contains("Invalid App Request")) {
                        handlerMessage = activity.handler.obtainMessage(200, "Please, get a new app on Google Play Store.");
                        activity.handler.sendMessage(handlerMessage);
                    } else {
                        handlerMessage = activity.handler.obtainMessage(200, output);
                        activity.handler.sendMessage(handlerMessage);
                    }
                } else {
                    // activity.joinKeyParts turns the three parts into the AES key.
                    byte[][] keyParts = new byte[3][];
                    byte[] keyPart1 = keyParts[0] = "PLACEHOLDER_KEY_PART_1".getBytes(StandardCharsets.UTF_8);
                    byte[] keyPart2 = keyParts[1] = "PLACEHOLDER_KEY_PART_2".getBytes(StandardCharsets.UTF_8);
                    byte[] keyPart3 = keyParts[2] = "PLACEHOLDER_KEY_PART_3".getBytes(StandardCharsets.UTF_8);
                    byte[] decrypted;
                    try {
                        // the body is the IV followed by the AES cipher text
                        byte[] in = bodyBuilder.bytes();
                        byte[] aesKey = activity.joinKeyParts(keyParts);
                        // Same 16-byte normalisation as the purchase path: zero-padded if short,
                        // truncated if long.
                        if (aesKey.length < 16) {
                            aesKey = Arrays.copyOf(aesKey, 16);
                        } else if (aesKey.length > 16) {
                            aesKey = Arrays.copyOfRange(aesKey, 0, 16);
                        }
                        byte[] iv = Arrays.copyOfRange(in, 0, 16);
                        byte[] cipherText = Arrays.copyOfRange(in, 16, in.length);
                        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
                        decrypted = aes.doFinal(cipherText);
                    } catch (Exception e) {
                        // Unlike the purchase path, a decryption failure is rethrown, so no
                        // handler message is sent.
                        throw new RuntimeException(e);
                    }
                    Arrays.fill(keyPart1, (byte) 0);
                    Arrays.fill(keyPart2, (byte) 0);
                    Arrays.fill(keyPart3, (byte) 0);
                    ArrayList<byte[]> parts = ByteMarkerSplitter.splitByMarkers(decrypted);
                    Arrays.fill(decrypted, (byte) 0);
                    // Parts 0, 1 and 2 become "app_for", "ser_for" and "app_pass". "app_for" is
                    // later parsed as the private key in step 2.
                    for (int i = 0; i < parts.size(); i++) {
                        if (i == 0) {
                            activity.prefs.putBytes("app_for", parts.get(i));
                        } else if (i == 1) {
                            activity.prefs.putBytes("ser_for", parts.get(i));
                        } else if (i == 2) {
                            activity.prefs.putBytes("app_pass", parts.get(i));
                        }
                    }
                    // These calls go up to index 3, so at least four parts are needed. With fewer,
                    // an IndexOutOfBoundsException leaves onResponse before message 101 is sent.
                    parts.set(0, new byte[]{1, 2, 3});
                    parts.set(1, new byte[]{1, 2, 3});
                    parts.set(2, new byte[]{1, 2, 3});
                    parts.set(3, new byte[]{1, 2, 3});
                    Message handlerMessage = activity.handler.obtainMessage(101, "");
                    activity.handler.sendMessage(handlerMessage);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String message;
        // Step 2 records the exception text in networkInfo and ends the purchase flow with message
        // 2. Other steps send message 200, replacing any text containing "Failed to" with
        // "Connection Problem!".
        switch (step) {
            default -> {
                message = e.getMessage();
                if (message.contains("Failed to")) {
                    Message handlerMessage = activity.handler.obtainMessage(200, "Connection Problem!");
                    activity.handler.sendMessage(handlerMessage);
                } else {
                    Message handlerMessage = activity.handler.obtainMessage(200, e.getMessage());
                    activity.handler.sendMessage(handlerMessage);
                }
            }
            case 2 -> {
                message = e.getMessage();
                activity.networkInfo = message;
                Message handlerMessage = activity.handler.obtainMessage(2, e.getMessage());
                activity.handler.sendMessage(handlerMessage);
            }
        }
    }

    private void onUploadStarted() {}

    private void onUploadFailed() {}

    private void onUploadFinished() {}

}
