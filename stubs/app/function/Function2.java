// Compile-only shim: kotlin Function2 used by library code merged into MultiListener and PreferenceKeyFilter; no job runs through it.
package app.function;

public interface Function2 {
    Object invoke(Object p1, Object p2);
}
