// Stand-in for Firebase Remote Config (not served here): h3.g_2 is ConfigContainer.
// b = the configs (key -> value) JSON; c() = newBuilder().
package h3;

import org.json.JSONObject;

public final class g_2 {

    public final JSONObject b;

    public g_2(JSONObject configs) {
        b = configs;
    }

    public static f_2 c() {
        return new f_2();
    }
}
