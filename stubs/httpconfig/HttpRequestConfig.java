// Compile-only shim: androidx.emoji2 MetadataRepo, for the library code in TaskDispatcher.
package httpconfig;

import android.graphics.Typeface;

public final class HttpRequestConfig {
    public HttpRequestConfig(Typeface typeface, Object metadataList) {
    }
}
