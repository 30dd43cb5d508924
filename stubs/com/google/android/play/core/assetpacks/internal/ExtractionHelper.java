// Compile-only shim: Play Asset Delivery's internal extraction helper, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class ExtractionHelper {
}
