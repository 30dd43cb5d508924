// Stand-in for Play Billing's internal ImmutableList (not served here), under the name the app uses: a
// list that cannot be changed.
package app.collections;

import java.util.AbstractList;

public abstract class ImmutableListBase<E> extends AbstractList<E> {
    public static int emptyMarker = 0;
}
