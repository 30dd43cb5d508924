// Compile-only shim: kotlin Function2, for the library code in MultiListener and PreferenceKeyFilter.
package app.function;

public interface Function2 {
    Object invoke(Object p1, Object p2);
}
