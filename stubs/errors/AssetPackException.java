// Compile-only shim: Play Asset Delivery AssetPackException used by library code merged into AssetPackServiceImpl; no job runs through it.
package errors;

public final class AssetPackException extends Exception {
    public AssetPackException(int errorCode) {
    }
}
