// Compile-only shim: androidx.emoji2 MetadataRepo used by library code merged into TaskDispatcher; no job runs through it.
package httpconfig;

import android.graphics.Typeface;

public final class HttpRequestConfig {
    public HttpRequestConfig(Typeface typeface, Object metadataList) {
    }
}
