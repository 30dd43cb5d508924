package flow;

import com.google.android.gms.internal.measurement.f2_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import runtime.KotlinUnit;

import collections.CollectionUtilsKt;

import coroutines.Continuation;

import lambdas.SuspendLambda;

import kotlin.jvm.functions.Function2;

import prefs.PreferencesData;
import prefs.PreferenceKey;

public final class PreferenceKeyFilter extends SuspendLambda implements Function2 {
    public final Set allowedKeys;
    public Object preferences;

    public PreferenceKeyFilter(Set set, Continuation completion) {
        super(2, completion);
        this.allowedKeys = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((PreferenceKeyFilter) create((PreferencesData) obj, (Continuation) obj1)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PreferenceKeyFilter copy = new PreferenceKeyFilter(this.allowedKeys, completion);
        copy.preferences = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f2_2.N(obj);
        Iterable iterable = ((PreferencesData) this.preferences).asMap().keySet();
        ArrayList list = new ArrayList(CollectionUtilsKt.sizeOrDefault(iterable));
        for (PreferenceKey key : (Iterable<PreferenceKey>) iterable) {
            list.add(key.name);
        }
        LinkedHashSet sharedKeys = PreferenceKeys.sharedKeys;
        boolean result = true;
        Set allowed = this.allowedKeys;
        // True when any allowed key is still missing from the stored keys
        if (allowed != sharedKeys) {
            l1: {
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
