// Compile-only shim: androidx.core FontsContractCompat.FontInfo used by library code merged into TaskDispatcher; no job runs through it.
package fontfiles;

import android.net.Uri;

public final class FontResult {
    public int resultCode;
    public Uri uri;
}
