// Stand-in for Play Asset Delivery's AssetPackManagerFactory (not served here): e = getInstance.
package u2;

import android.content.Context;

import oblanex.B0_2;
import oblanex.a_2;

public final class b_2 {
    public static a_2 e(Context context) {
        return new B0_2(context.getApplicationContext());
    }
}
