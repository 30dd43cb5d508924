// Compile-only shim: Play Asset Delivery's internal session store, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class AssetSessionStore {
}
