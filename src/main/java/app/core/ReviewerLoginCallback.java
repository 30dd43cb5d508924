package app.core;

import android.os.Message;

import com.welvodor.the_evidence_act.ReviewerLoginForm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reply of the reviewer's requests. Step 1 is the GetReviewer login (TaskDispatcher 8), framed like
 * the user login reply (MultiListener.handleResponse); step 0 is the GetRegistration code reply
 * (MultiTask 11), framed like the key reply of UpgradeCallback. Results go to the form's handler:
 * what 2 with a text for failures, what 1 for success ("" after a login, a text after a code).
 */
public final class ReviewerLoginCallback implements Callback {
    public final int step;
    public final ReviewerLoginForm form;

    public ReviewerLoginCallback(ReviewerLoginForm form, int step) {
        this.step = step;
        this.form = form;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        form.handler.sendMessage(form.handler.obtainMessage(2, "Connection Problem!"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            String error = response.body().string();
            if (step == 1 && error.contains("Invalid Request")) {
                error = "Wrong username or password.";
            }
            form.handler.sendMessage(form.handler.obtainMessage(2, error));
            return;
        }
        byte[] body = response.body().bytes();
        PreferenceStore store = form.preferenceStore;
        try {
            if (step == 1) {
                // Part 1 is the RSA-wrapped AES key, part 0 the IV followed by the cipher text.
                ArrayList<byte[]> parts = ByteMarkerSplitter.splitByMarkers(body);
                PrivateKey privateKey = AppConfig.parsePrivateKey(store.getBytes("app_for"));
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, privateKey);
                byte[] plain = decrypt(parts.get(0), rsa.doFinal(parts.get(1)));
                ArrayList<byte[]> fields = ByteMarkerSplitter.splitByMarkers(plain);
                Arrays.fill(plain, (byte) 0);
                JSONObject data = new JSONObject(new String(fields.get(0), StandardCharsets.UTF_8));
                store.putBytes("temp_pass", data.getString("HashValue").getBytes(StandardCharsets.UTF_8));
                store.putString("life_time", data.getString("LifetimeValue"));
                store.putBytes("exp_date", data.getString("SaleDateValue").getBytes(StandardCharsets.UTF_8));
                store.putString("seven_day", data.getString("SevenDayValue"));
                store.putBytes("zip_pass", fields.get(2));
                store.putString("temp_pass_1", Base64.getEncoder().encodeToString(fields.get(4)));
                form.handler.sendMessage(form.handler.obtainMessage(1, ""));
            } else {
                // The whole body is the IV followed by the cipher text, under the app's own key.
                byte[] plain = decrypt(body, form.concatBytes(new byte[][]{new byte[0], new byte[0], new byte[0]}));
                ArrayList<byte[]> fields = ByteMarkerSplitter.splitByMarkers(plain);
                Arrays.fill(plain, (byte) 0);
                store.putBytes("app_for", fields.get(0));
                store.putBytes("ser_for", fields.get(1));
                store.putBytes("app_pass", fields.get(2));
                form.handler.sendMessage(form.handler.obtainMessage(1, "Done! Please, log in."));
            }
        } catch (Exception e) {
            form.handler.sendMessage(form.handler.obtainMessage(2, "Error! Try Again."));
        } finally {
            Arrays.fill(body, (byte) 0);
        }
    }

    // AES/CBC with the first 16 bytes as IV; the key is fitted to 16 bytes (zero-padded or cut).
    private static byte[] decrypt(byte[] payload, byte[] key) throws Exception {
        byte[] aesKey = Arrays.copyOf(key, 16);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                new IvParameterSpec(Arrays.copyOfRange(payload, 0, 16)));
        return aes.doFinal(Arrays.copyOfRange(payload, 16, payload.length));
    }
}
