// Compile-only shim: androidx.core ActivityRecreator's reflection handles (the library class is not public), for the library code in TaskDispatcher.
package app.tasks;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static Method requestRelaunchActivityMethod;
    public static Method performStopActivity3ParamsMethod;
    public static Method performStopActivity2ParamsMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static Handler mainHandler;
}
