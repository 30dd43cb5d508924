// Compile-only shim: androidx.core TypefaceCompatUtil.mmap and androidx.emoji2 MetadataListReader.read used by library code merged into TaskDispatcher; no job runs through it.
package fontfiles;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class FontFileReader {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        throw new UnsupportedOperationException();
    }

    public static Object readMetadata(MappedByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }
}
