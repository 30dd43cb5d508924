// Compile-only shim: androidx.core ActivityRecreator (its reflection handles) used by library code merged into TaskDispatcher; no job runs through it.
package app.tasks;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ContentDatabaseHelper {
    public static Method relaunchMethod;
    public static Method performStopMethod;
    public static Method performStopLegacyMethod;
    public static Field tokenField;
    public static Field threadField;
    public static Handler mainHandler;
}
