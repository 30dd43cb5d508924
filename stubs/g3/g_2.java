// Stand-in for Firebase Remote Config (not served here): g3.g_2 is FirebaseRemoteConfigSettings
// (merged with its Builder). a = minimum fetch interval in seconds.
package g3;

public final class g_2 {

    public long a = h3.j.i;
}
