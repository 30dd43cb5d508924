// Compile-only shim: kotlin Unit, for the library code in PreferenceKeyFilter.
package runtime;

public final class KotlinUnit {
    public static KotlinUnit INSTANCE;
}
