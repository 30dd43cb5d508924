// Compile-only shim: Play Asset Delivery's internal chunk sink, declared for SwitchingProvider without behaviour.
package oblanex;

public final class ChunkSink {
}
