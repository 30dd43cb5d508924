// Compile-only shim: kotlin Continuation, for the library code in PreferenceKeyFilter.
package coroutines;

public interface Continuation {
}
