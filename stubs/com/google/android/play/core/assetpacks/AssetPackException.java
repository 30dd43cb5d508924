// Compile-only shim: Play Asset Delivery's AssetPackException, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks;

public final class AssetPackException extends Exception {
    public AssetPackException(int errorCode) {
    }
}
