// Stand-in for Play Billing's Purchase (not served here), under the name the app uses: the purchase's
// JSON as the store sends it, and the purchase token read from it.
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String originalJson;
    public final String purchaseToken;

    public Purchase(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.purchaseToken = new JSONObject(originalJson).getString("purchaseToken");
    }
}
