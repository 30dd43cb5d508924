// Compile-only shim: androidx.core ActivityRecreator (its reflection handles), for the library code in TaskDispatcher.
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
