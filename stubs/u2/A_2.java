// Stand-in for Play Asset Delivery's AssetPackLocation (not served here): c = the path of the
// pack's folder.
package u2;

public final class A_2 {
    public final String c;

    public A_2(String path) {
        this.c = path;
    }
}
