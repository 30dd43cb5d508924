// Stand-in for Play Billing's internal ImmutableList (not served here), under the name the app uses:
// k = an unchangeable copy of a list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class s_2 {
    public static <E> List<E> k(List<E> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
