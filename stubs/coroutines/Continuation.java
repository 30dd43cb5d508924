// Compile-only shim: kotlin Continuation used by library code merged into PreferenceKeyFilter; no job runs through it.
package coroutines;

public interface Continuation {
}
