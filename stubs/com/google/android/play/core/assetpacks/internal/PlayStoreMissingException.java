// Compile-only shim: Play Asset Delivery's internal exception for a missing Play Store, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class PlayStoreMissingException extends RuntimeException {
    public PlayStoreMissingException(String message, int session) {
    }
}
