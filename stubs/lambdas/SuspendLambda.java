// Compile-only shim: kotlin coroutines SuspendLambda, for the library code in PreferenceKeyFilter.
package lambdas;

import coroutines.Continuation;

public abstract class SuspendLambda implements Continuation {
    public SuspendLambda(int arity, Continuation completion) {
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);
}
