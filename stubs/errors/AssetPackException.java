// Compile-only shim: Play Asset Delivery's AssetPackException, declared for AssetPackServiceImpl without behaviour.
package errors;

public final class AssetPackException extends Exception {
    public AssetPackException(int errorCode) {
    }
}
