// Stand-in for the path check the app runs on an asset pack location (its library is not served here):
// the path when it exists, else null.
package M2;

import java.io.File;

public final class a_2 {
    public static String a(String path) {
        return new File(path).exists() ? path : null;
    }
}
