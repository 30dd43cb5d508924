// Compile-only shim: Play Asset Delivery's internal download request handler, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class DownloadRequestHandler {
}
