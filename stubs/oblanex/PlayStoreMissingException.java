// Compile-only shim: Play Asset Delivery's internal exception for a missing Play Store, declared for AssetPackServiceImpl without behaviour.
package oblanex;

public final class PlayStoreMissingException extends RuntimeException {
    public PlayStoreMissingException(String message, int session) {
    }
}
