// Compile-only shim: androidx.core FontsContractCompat.FontInfo, for the library code in TaskDispatcher.
package fontfiles;

import android.net.Uri;

public final class FontResult {
    public int resultCode;
    public Uri uri;
}
