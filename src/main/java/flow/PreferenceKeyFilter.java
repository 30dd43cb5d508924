/*
 * Suspend function object that takes a DataStore Preferences and returns a boxed boolean. The
 * result says whether any name in allowedKeys is missing from the stored key names. invoke binds
 * the preferences to a fresh copy through create, then runs invokeSuspend on that copy at once, so
 * the original's fields never change. If allowedKeys is the very same set object as
 * PreferenceKeys.sharedKeys, the answer is true without any check.
 */
package flow;

import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceKeyFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Set allowedKeys;
    /**
     * Set by create on the copy before invokeSuspend reads it.
     */
    public Object preferences;

    public PreferenceKeyFilter(Set set, Continuation completion) {
        super(2, completion);
        this.allowedKeys = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((PreferenceKeyFilter) create((Preferences) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PreferenceKeyFilter copy = new PreferenceKeyFilter(this.allowedKeys, completion);
        copy.preferences = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming value is a failure result, this throws its exception before any work is
        // done.
        ResultKt.throwOnFailure(obj);
        Iterable iterable = ((Preferences) this.preferences).asMap().keySet();
        // Stored key names go into a list, so each contains call is a linear scan: the check costs
        // about allowed size times stored size.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Preferences.Key key : (Iterable<Preferences.Key>) iterable) {
            list.add(key.getName());
        }
        // The comparison below is by reference: another set with the same contents as sharedKeys
        // is still checked.
        LinkedHashSet sharedKeys = PreferenceKeys.sharedKeys;
        boolean result = true;
        Set allowed = this.allowedKeys;
        // True when any allowed key is still missing from the stored keys
        if (allowed != sharedKeys) {
            l1: {
                // Examples: allowed {a, b} with stored [a] finds b missing and returns true.
                // Stored [a, b] runs the iterator out and returns false. An empty allowed set
                // skips the loop and also returns false.
                if (!(allowed instanceof Collection) || !allowed.isEmpty()) {
                    Iterator iterator = allowed.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break l1;
                        }
                    } while (list.contains((String) iterator.next()));
                    return result;
                }
            }
            result = false;
        }
        return result;
    }
}
