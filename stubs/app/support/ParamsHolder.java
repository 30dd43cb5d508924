// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (not served here), under
// the name the app uses: the product and offer token being put together.
package app.support;

import android.widget.EditText;

import app.billing.ProductInfo;

public final class ParamsHolder {
    public final int kind;
    public ProductInfo target;
    public String token;

    public ParamsHolder(int kind) {
        this.kind = kind;
    }

    // Compile-only: serves merged library code (MultiListener's EditText constructor, androidx.emoji2 EmojiEditTextHelper); no job runs through it.
    public ParamsHolder(EditText editText) {
        this(0);
    }
}
