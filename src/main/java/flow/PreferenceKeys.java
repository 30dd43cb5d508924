/*
 * Holds one mutable, insertion-ordered set that PreferenceKeyFilter compares by reference.
 */
package flow;

import java.util.LinkedHashSet;

public abstract class PreferenceKeys {
    public static final LinkedHashSet sharedKeys = new LinkedHashSet();
}
