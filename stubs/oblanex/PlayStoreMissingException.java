// Compile-only shim: a Play Asset Delivery internal exception used by library code merged into AssetPackServiceImpl; no job runs through it.
package oblanex;

public final class PlayStoreMissingException extends RuntimeException {
    public PlayStoreMissingException(String message, int session) {
    }
}
