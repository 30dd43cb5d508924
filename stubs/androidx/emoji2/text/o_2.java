// Compile-only shim: androidx.emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader, for the library code in TaskDispatcher.
package androidx.emoji2.text;

import android.content.Context;

import fontfiles.FontResult;

public final class o_2 {
    public Context a;
    public Object d;
    public EmojiCompat.MetadataRepoLoaderCallback h;

    public FontResult d() {
        throw new UnsupportedOperationException();
    }

    public void b() {
        throw new UnsupportedOperationException();
    }
}
