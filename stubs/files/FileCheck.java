// Stand-in for the path check the app runs on an asset pack location (its library is not served here):
// the path when it exists, else null.
package files;

import java.io.File;

public final class FileCheck {
    public static String existingOrNull(String path) {
        return new File(path).exists() ? path : null;
    }
}
