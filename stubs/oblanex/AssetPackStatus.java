// Compile-only shim: a Play Asset Delivery internal pack-status event used by library code merged into TransferStatus; no job runs through it.
package oblanex;

public class AssetPackStatus {
    public AssetPackStatus(int state, String packId) {
    }
}
