// Compile-only shim: kotlin collections collectionSizeOrDefault used by library code merged into PreferenceKeyFilter; no job runs through it.
package collections;

public final class CollectionUtilsKt {
    public static int sizeOrDefault(Iterable iterable) {
        throw new UnsupportedOperationException();
    }
}
