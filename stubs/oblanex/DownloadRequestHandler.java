// Compile-only shim: Play Asset Delivery's internal download request handler, declared for SwitchingProvider without behaviour.
package oblanex;

public final class DownloadRequestHandler {
}
