// Compile-only shim: Play Asset Delivery's internal extractor session, declared for SwitchingProvider without behaviour.
package oblanex;

public final class ExtractorSession {
}
