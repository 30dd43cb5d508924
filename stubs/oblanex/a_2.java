// Stand-in for Play Asset Delivery's AssetPackManager (not served here). Its one implementation is
// B0_2, which callers cast to.
package oblanex;

public interface a_2 {
}
