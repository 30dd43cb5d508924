// Compile-only shim: androidx.emoji2 EmojiCompat.MetadataRepoLoaderCallback, for the library code in TaskDispatcher.
package emoji;

import httpconfig.HttpRequestConfig;

public interface EmojiLoadCallback {
    void onLoaded(HttpRequestConfig metadataRepo);

    void onFailed(Throwable throwable);
}
