// Compile-only shim: androidx.core TypefaceCompatUtil.mmap, for the library code in TaskDispatcher.
package fontfiles;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class FontFileReader {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        throw new UnsupportedOperationException();
    }
}
