// Compile-only shim: kotlin Unit used by library code merged into PreferenceKeyFilter; no job runs through it.
package runtime;

public final class KotlinUnit {
    public static KotlinUnit INSTANCE;
}
