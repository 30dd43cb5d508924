// Compile-only shim: kotlin Function used by library code merged into PadSuccessListener; no job runs through it.
package base;

public interface BaseListener {
}
