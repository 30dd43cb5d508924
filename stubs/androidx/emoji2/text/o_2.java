// Compile-only shim: androidx.emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader, for the library code in TaskDispatcher.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public final class o_2 {
    public Context a;
    public Object d;
    public EmojiCompat.MetadataRepoLoaderCallback h;

    /**
     * Throws here; the library queries the font provider.
     */
    public FontsContractCompat.FontInfo retrieveFontInfo() {
        throw new UnsupportedOperationException();
    }

    public void b() {
        throw new UnsupportedOperationException();
    }
}
