// Compile-only shim: a Play Asset Delivery internal class used by library code merged into SwitchingProvider; no job runs through it.
package oblanex;

public final class AssetPackStore {
}
