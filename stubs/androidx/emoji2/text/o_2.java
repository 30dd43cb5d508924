// Compile-only shim: androidx.emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (obfuscated o_2) used by library code merged into TaskDispatcher; no job runs through it.
package androidx.emoji2.text;

import android.content.Context;

import emoji.EmojiLoadCallback;
import fontfiles.FontResult;

public final class o_2 {
    public Context a;
    public Object d;
    public EmojiLoadCallback h;

    public FontResult d() {
        throw new UnsupportedOperationException();
    }

    public void b() {
        throw new UnsupportedOperationException();
    }
}
