// Stand-in for Play Asset Delivery's AssetPackErrorCode (not served here): the error codes used here.
package com.google.android.play.core.assetpacks.model;

public final class AssetPackErrorCode {
    public static final int NO_ERROR = 0;
    public static final int PACK_UNAVAILABLE = -2;
}
