/*
 * Splits a byte array into segments wherever one of the two-byte markers "|1" to "|4" appears,
 * dropping the markers themselves. The input is read in 1024-byte chunks. At each position every
 * marker is tried in order; a full match closes the current segment, and any other byte is
 * appended to it. Each marker ends a segment, even when that segment is empty.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Utility for splitting a byte stream on pipe-prefixed markers (|1, |2, |3, |4).
 */
public abstract class ByteMarkerSplitter {

    public static final byte[][] markers = {
            "|1".getBytes(StandardCharsets.UTF_8),
            "|2".getBytes(StandardCharsets.UTF_8),
            "|3".getBytes(StandardCharsets.UTF_8),
            "|4".getBytes(StandardCharsets.UTF_8),
    };

    /**
     * Returns a raw ArrayList whose elements are byte[] segments. For example, "a|1b|2" gives
     * ["a", "b"], and "|1x" gives ["", "x"].
     */
    public static ArrayList splitByMarkers(byte[] content) throws IOException {
        ArrayList list = new ArrayList();
        InputStream inputStream = new ByteArrayInputStream(content);
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            int i = 0;
            while (true) {
                if (i >= read) {
                    break;
                }
                int length = markers.length;
                int i2 = 0;
                markerLoop:
                while (true) {
                    if (i2 >= length) {
                        byteArrayOutputStream.write(buffer[i]);
                        break;
                    }
                    byte[] marker = markers[i2];
                    // A marker is compared only if all its bytes lie within the bytes of this
                    // read.
                    if (marker.length + i <= read) {
                        int i3 = 0;
                        while (true) {
                            if (i3 >= marker.length) {
                                list.add(byteArrayOutputStream.toByteArray());
                                byteArrayOutputStream.reset();
                                // This skips the rest of the marker, and the i++ below skips its
                                // first byte. That uses markers[0].length, which is correct only
                                // because every marker is two bytes long.
                                i += markers[0].length - 1;
                                break markerLoop;
                            }
                            if (buffer[i + i3] != marker[i3]) {
                                break;
                            }
                            i3++;
                        }
                    }
                    i2++;
                }
                i++;
            }
        }
        // Trailing bytes after the last marker form a final segment, but an empty tail adds
        // nothing.
        if (byteArrayOutputStream.size() > 0) {
            list.add(byteArrayOutputStream.toByteArray());
        }
        return list;
    }
}
