// Compile-only shim: Play Asset Delivery's internal extraction helper, declared for AssetPackServiceImpl without behaviour.
package oblanex;

public final class ExtractionHelper {
}
