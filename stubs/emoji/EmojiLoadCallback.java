// Compile-only shim: androidx.emoji2 EmojiCompat.MetadataRepoLoaderCallback used by library code merged into TaskDispatcher; no job runs through it.
package emoji;

import httpconfig.HttpRequestConfig;

public interface EmojiLoadCallback {
    void onLoaded(HttpRequestConfig metadataRepo);

    void onFailed(Throwable throwable);
}
