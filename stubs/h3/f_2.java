// Stand-in for Firebase Remote Config (not served here): h3.f_2 is ConfigContainer.Builder.
// a = the configs JSON being built; a() = build(), which copies it into a new container.
package h3;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {

    public JSONObject a = new JSONObject();

    public g_2 a() throws JSONException {
        return new g_2(new JSONObject(a.toString()));
    }
}
