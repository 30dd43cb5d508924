/*
 * Static helpers and shared settings: string encryption and decryption with AES/CBC or a
 * password-based cipher salted with the device's Android ID, table-driven Base64 coding, random
 * strings, a device identifier string, RSA key parsing from PEM text and RSA signature checks. The
 * methods keep no state between calls; the public static fields are read by other classes, such as
 * InfoFormClickListener reading moreAppsUrl. decryptAes and encodeBase64 use the key bytes as the
 * IV, while encryptAes and encryptAesWithKeyBytes put a random IV in the first 16 bytes of their
 * output, which decryptAes does not split off.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.welvodor.the_evidence_act.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.Base64Tables;

public abstract class AppConfig {
    public static String storeName = "the_evidence_act_1";
    public static String contactEmail = "";
    public static String contactWebsite = "";
    /**
     * Opened in the browser by InfoFormClickListener for action 0.
     */
    public static String moreAppsUrl = "https://store.example/apps";
    public static int adLimit = 2;
    /**
     * Password for the password-based key built in encryptWithAndroidId.
     */
    public static final char[] PBE_PASSWORD = {};


    /**
     * Encrypts text with a password-based cipher keyed from PBE_PASSWORD, using the Android ID
     * bytes as salt and 20 iterations, then Base64-encodes without line breaks. Because the salt
     * comes from the device, the same text gives different output on different devices. Null text
     * is treated as empty, and any exception, including a null Android ID, returns the literal
     * "Fail" instead of throwing, so callers must test for that string.
     */
    public static String encryptWithAndroidId(Context context, String text) {
        if (text == null) {
            text = "";
        }
        try {
            byte[] clearText = text.getBytes("utf-8");
            // Get encryption objects
            SecretKeyFactory factory = SecretKeyFactory
                    .getInstance("");
            SecretKey key = factory.generateSecret(new PBEKeySpec(PBE_PASSWORD));
            Cipher pbeCipher = Cipher
                    .getInstance("");
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            pbeCipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(
                    androidId.getBytes("utf-8"), 20));

            // Do encryption
            return new String(Base64.encode(pbeCipher.doFinal(clearText),
                    Base64.NO_WRAP), "utf-8");
        } catch (Exception ex) {
            return "Fail";
        }
    }


    /**
     * Reverses Base64 and AES/CBC/PKCS5Padding encryption. The key is the seed's UTF-8 bytes
     * copied into 16 zero bytes, cut at 16: a 5-byte seed fills skey[0..4] and leaves skey[5..15]
     * zero. Failures are thrown, not turned into a marker string.
     */
    public static String decryptAes(String encrypted, String seed) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] skey = new byte[16];
        byte[] keyBytes = seed.getBytes("UTF-8");
        int len = keyBytes.length;
        if (len > skey.length) len = skey.length;
        System.arraycopy(keyBytes, 0, skey, 0, len);
        // The key bytes double as the IV
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(skey, "AES"), new IvParameterSpec(skey));

        // Base64-decode the input, keeping only alphabet and padding characters
        byte[] input = encrypted.getBytes("UTF-8");
        byte[] decodeTable = Base64Tables.decodeTable;
        byte[] filtered = new byte[input.length];
        int count = 0;
        for (byte b : input) {
            // Characters the table maps to -1 are dropped, so stray characters between groups do
            // not shift the decoding.
            if (b == '=' || decodeTable[b] != -1) {
                filtered[count++] = b;
            }
        }
        byte[] data = new byte[count];
        System.arraycopy(filtered, 0, data, 0, count);

        // Output size is derived from whole 4-character groups minus the trailing '=' count: 24
        // filtered characters ending in "==" give blocks = 6 and length = 22, so enc holds 22 - 6
        // = 16 bytes.
        int blocks = count / 4;
        int length = count;
        while (length != 0 && data[length - 1] == '=') {
            length--;
        }
        byte[] enc;
        if (length == 0) {
            enc = new byte[0];
        } else {
            enc = new byte[length - blocks];
            int out = 0;
            for (int i = 0; i < blocks; i++) {
                int pos = i * 4;
                byte c3 = data[pos + 2];
                byte c4 = data[pos + 3];
                byte v1 = decodeTable[data[pos]];
                byte v2 = decodeTable[data[pos + 1]];
                // A group without padding packs four 6-bit values into three bytes; the first byte
                // is all six bits of v1 over the top two bits of v2.
                if (c3 != '=' && c4 != '=') {
                    byte v3 = decodeTable[c3];
                    byte v4 = decodeTable[c4];
                    enc[out] = (byte) (v1 << 2 | v2 >> 4);
                    enc[out + 1] = (byte) ((v2 & 0xf) << 4 | v3 >> 2 & 0xf);
                    enc[out + 2] = (byte) (v3 << 6 | v4);
                } else if (c3 == '=') {
                    // '=' in the third place leaves only v1 and v2, so one byte is written; '='
                    // only in the fourth place writes two.
                    enc[out] = (byte) (v2 >> 4 | v1 << 2);
                } else if (c4 == '=') {
                    byte v3 = decodeTable[c3];
                    enc[out] = (byte) (v1 << 2 | v2 >> 4);
                    enc[out + 1] = (byte) ((v2 & 0xf) << 4 | v3 >> 2 & 0xf);
                }
                out += 3;
            }
        }

        // A wrong seed or altered data usually surfaces here as BadPaddingException.
        byte[] decrypted = cipher.doFinal(enc);
        return new String(decrypted, "UTF-8");
    }

    /**
     * Encrypts text with AES/CBC/PKCS5Padding under a key built from a fixed string exactly as
     * decryptAes builds it from the seed, then Base64-encodes the ciphertext with the loop below,
     * so decryptAes with that same string as seed reverses it.
     */
    public static String encodeBase64(String text) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] skey = new byte[16];
        byte[] keyBytes = "".getBytes("UTF-8");
        int len = keyBytes.length;
        if (len > skey.length) len = skey.length;
        System.arraycopy(keyBytes, 0, skey, 0, len);
        // The key bytes double as the IV
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(skey, "AES"), new IvParameterSpec(skey));
        byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));

        // Base64-encode the cipher text
        byte[] encodeTable = Base64Tables.encodeTable;
        // Four characters per 3 bytes, rounded up: 32 ciphertext bytes give bits = 256, groups =
        // 10, remainder = 16, so 11 * 4 = 44 characters ending in one '='.
        int bits = encrypted.length * 8;
        int remainder = bits % 24;
        int groups = bits / 24;
        byte[] encoded = new byte[remainder != 0 ? (groups + 1) * 4 : groups * 4];
        int out = 0;
        int i = 0;
        for (; i < groups; i++) {
            int pos = i * 3;
            byte b1 = encrypted[pos];
            byte b2 = encrypted[pos + 1];
            byte b3 = encrypted[pos + 2];
            byte low4 = (byte) (b2 & 0xf);
            byte low2 = (byte) (b1 & 3);
            // Java bytes are signed, so b1 >> 2 copies the sign bit into the top; XOR with 0xc0
            // clears those copies and leaves an index in 0..63. For b1 = (byte) 0xFF, b1 >> 2 is
            // -1, and -1 ^ 0xc0 cast to byte is 63. high4 and high2 use the same trick with 0xf0
            // and 0xfc.
            byte high6 = (byte) ((b1 & ~0x7f) != 0 ? b1 >> 2 ^ 0xc0 : b1 >> 2);
            byte high4 = (byte) ((b2 & ~0x7f) != 0 ? b2 >> 4 ^ 0xf0 : b2 >> 4);
            byte high2 = (byte) ((b3 & ~0x7f) != 0 ? b3 >> 6 ^ 0xfc : b3 >> 6);
            encoded[out] = encodeTable[high6];
            // The second character joins the low 2 bits of b1 with the high 4 bits of b2; the
            // third joins the low 4 bits of b2 with the high 2 bits of b3.
            encoded[out + 1] = encodeTable[high4 | low2 << 4];
            encoded[out + 2] = encodeTable[high2 | low4 << 2];
            encoded[out + 3] = encodeTable[b3 & 0x3f];
            out += 4;
        }
        // pos now points at the 1 or 2 bytes left over after the full groups.
        int pos = i * 3;
        // One leftover byte gives two characters plus "=="; two leftover bytes give three
        // characters plus "=".
        if (remainder == 8) {
            byte b1 = encrypted[pos];
            byte low2 = (byte) (b1 & 3);
            encoded[out] = encodeTable[(byte) ((b1 & ~0x7f) != 0 ? b1 >> 2 ^ 0xc0 : b1 >> 2)];
            encoded[out + 1] = encodeTable[low2 << 4];
            encoded[out + 2] = '=';
            encoded[out + 3] = '=';
        } else if (remainder == 16) {
            byte b1 = encrypted[pos];
            byte b2 = encrypted[pos + 1];
            byte low4 = (byte) (b2 & 0xf);
            byte low2 = (byte) (b1 & 3);
            byte high4 = (byte) ((b2 & ~0x7f) != 0 ? b2 >> 4 ^ 0xf0 : b2 >> 4);
            encoded[out] = encodeTable[(byte) ((b1 & ~0x7f) != 0 ? b1 >> 2 ^ 0xc0 : b1 >> 2)];
            encoded[out + 1] = encodeTable[high4 | low2 << 4];
            encoded[out + 2] = encodeTable[low4 << 2];
            encoded[out + 3] = '=';
        }
        return new String(encoded, "UTF-8");
    }

    /**
     * Encrypts with AES/CBC/PKCS5Padding under a fresh random IV and returns Base64 of the IV
     * followed by the ciphertext, so a decrypter must take the first 16 decoded bytes as the IV.
     * Keys longer than 16 characters are cut to their first 16.
     */
    public static String encryptAes(String plainText, String secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Ensure the secret key is the correct length
        // AES key length must be 16
        if (secretKey.length() < 16) {
            secretKey = String.format("", secretKey);
        } else if (secretKey.length() > 16) {
            secretKey = secretKey.substring(0, 16); // Truncate the key
        }

        byte[] key = secretKey.getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[16]; // Initialization Vector
        // A new IV on each call makes the same text encrypt differently every time.
        new SecureRandom().nextBytes(iv); // Generate a random IV

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKey keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes());

        // Combine IV and encrypted bytes, then encode in Base64
        byte[] combined = new byte[iv.length + encryptedBytes.length];
        // A 5-byte text pads to one 16-byte block, so combined is 32 bytes and the Base64 string
        // is 44 characters.
        System.arraycopy(iv, 0, combined, 0, iv.length);
        System.arraycopy(encryptedBytes, 0, combined, iv.length, encryptedBytes.length);

        return Base64.encodeToString(combined, Base64.NO_WRAP);
    }

    /**
     * Same output layout as encryptAes, but the key is given as raw bytes and forced to exactly
     * 16, the AES-128 length; a 10-byte key gets six zero bytes appended.
     */
    public static String encryptAesWithKeyBytes(String plainText, byte[] key) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Ensure the secret key is exactly 16 bytes
        if (key.length < 16) {
            // Pad the key if it's too short
            key = Arrays.copyOf(key, 16);
        } else if (key.length > 16) {
            // Truncate the key if it's too long
            key = Arrays.copyOfRange(key, 0, 16);
        }

        // Initialization Vector (IV) - must be exactly 16 bytes for AES
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv); // Generate a random IV

        // Initialize the cipher
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKey keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        // Encrypt the plain text
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes());

        // Combine IV and encrypted bytes, then encode in Base64
        byte[] combined = new byte[iv.length + encryptedBytes.length];
        System.arraycopy(iv, 0, combined, 0, iv.length);
        System.arraycopy(encryptedBytes, 0, combined, iv.length, encryptedBytes.length);

        return Base64.encodeToString(combined, Base64.NO_WRAP);
    }

    /**
     * Draws each of 20 characters independently from a 71-symbol alphabet with SecureRandom, so
     * characters may repeat.
     */
    public static String generateRandomString() {
        final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*?";
        final int LENGTH = 20; // Length of the random string
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return sb.toString();
    }

    /**
     * Returns "5" + Android ID + the factor string resource, then "|AndroidID": ID "abc" with
     * factor "X" gives "5abcX|AndroidID". test becomes true only after all three assignments
     * succeed, so an exception while reading the ID returns "Error|Error". The resource lookup
     * sits outside the try, so its failure propagates.
     */
    public static String getDeviceInfo(Context context) {
        String ID = "";
        String type = "";
        boolean test = false;
        String factor = context.getString(R.string.factor);
        try {
            ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            type = "AndroidID";
            ID = "5" + ID + factor;
            test = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (test) {
            return ID + "|" + type;
        } else {
            return "Error|Error";
        }
    }

    /**
     * Removes PEM armour text, Base64-decodes the rest with the java.util basic decoder, which
     * rejects any character outside the alphabet, and builds an RSA private key from the PKCS#8
     * bytes.
     */
    public static PrivateKey parsePrivateKey(byte[] keyData) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Convert byte array to a string
        String privateKeyPEM = new String(keyData, StandardCharsets.UTF_8);

        privateKeyPEM = privateKeyPEM.replace("", "");
        privateKeyPEM = privateKeyPEM.replace("-----END PRIVATE KEY-----", "");

        privateKeyPEM = privateKeyPEM.replaceAll("", "");

        // Decode the base64 content
        byte[] decoded = java.util.Base64.getDecoder().decode(privateKeyPEM);

        // Generate PrivateKey object
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * Same steps as parsePrivateKey, but builds an RSA public key from X.509 SubjectPublicKeyInfo
     * bytes.
     */
    public static PublicKey parsePublicKey(byte[] keyData) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Convert byte array to a string
        String publicKeyPEM = new String(keyData, StandardCharsets.UTF_8);

        publicKeyPEM = publicKeyPEM.replace("", "");
        publicKeyPEM = publicKeyPEM.replace("-----END PUBLIC KEY-----", "");

        publicKeyPEM = publicKeyPEM.replaceAll("", "");

        // Decode the base64 content
        byte[] decoded = java.util.Base64.getDecoder().decode(publicKeyPEM);

        // Generate PublicKey object
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }


    /**
     * Checks an RSA signature over originalData with a public key given as Base64 of X.509 DER
     * bytes. Returns false for empty data, key or signature, for a signature that fails Base64
     * decoding, or when the key is rejected at init or verification fails. A malformed key spec
     * instead escapes as an undeclared IOException through sneakyThrow, and a missing algorithm as
     * RuntimeException.
     */
    public static boolean verifySignature(String publicKeyBase64, String originalData, String signatureBase64) {
        boolean isSuccess = false;
        PublicKey publicKey = null;
        byte[] signatureBytes = null;

        // Args check
        if (TextUtils.isEmpty(originalData) || TextUtils.isEmpty(publicKeyBase64)) {
            return false;
        }

        // Check if signature is present
        if (TextUtils.isEmpty(signatureBase64)) {
            return false;
        }

        try {
            // Convert Base64 Public Key string to PublicKey object
            byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            // Should never happen, RSA is a standard algorithm
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            // Handle invalid key format
            throw sneakyThrow(new IOException("Invalid key specification: " + e));
        }

        try {
            // Decode the Base64 signature string
            signatureBytes = Base64.decode(signatureBase64, Base64.DEFAULT);
        } catch (IllegalArgumentException ex) {
            return isSuccess;
        }

        try {
            Signature sign = Signature.getInstance("");
            sign.initVerify(publicKey);
            // getBytes() uses the platform default charset, which must match the bytes the signer
            // signed.
            sign.update(originalData.getBytes());
            isSuccess = sign.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            // Treated as a failed verification
        } catch (SignatureException e) {
            // Treated as a failed verification
        }

        return isSuccess;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception passes through unchanged; the method never returns normally.
        throw (T) thrown;
    }

}
