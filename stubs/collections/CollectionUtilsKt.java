// Compile-only shim: kotlin collections collectionSizeOrDefault, for the library code in PreferenceKeyFilter.
package collections;

public final class CollectionUtilsKt {
    public static int sizeOrDefault(Iterable iterable) {
        throw new UnsupportedOperationException();
    }
}
