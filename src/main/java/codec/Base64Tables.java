package codec;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The Base64 alphabet and its reverse table (-1 outside the alphabet), used by AppConfig. */
public final class Base64Tables {

    public static final byte[] encodeTable =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);

    public static final byte[] decodeTable = new byte[256];

    static {
        Arrays.fill(decodeTable, (byte) -1);
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }
}
