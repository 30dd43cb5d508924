// Compile-only shim: Play Asset Delivery's internal session store, declared for AssetPackServiceImpl without behaviour.
package oblanex;

public final class AssetSessionStore {
}
