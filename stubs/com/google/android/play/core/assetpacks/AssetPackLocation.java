// Stand-in for Play Asset Delivery's AssetPackLocation (not served here): the path of the pack's folder.
package com.google.android.play.core.assetpacks;

public final class AssetPackLocation {
    private final String path;

    public AssetPackLocation(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }
}
