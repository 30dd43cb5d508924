// Stand-in for Play Billing's internal one-element ImmutableList (not served here), under the name the
// app uses.
package app.collections;

public final class SingletonList extends ImmutableListBase<Object> {
    public final Object element;

    public SingletonList(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
