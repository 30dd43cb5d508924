// Compile-only shim: kotlin Function, for the library code in PadSuccessListener.
package base;

public interface BaseListener {
}
