// Compile-only shim: kotlin coroutines SuspendLambda used by library code merged into PreferenceKeyFilter; no job runs through it.
package lambdas;

import coroutines.Continuation;

public abstract class SuspendLambda implements Continuation {
    public SuspendLambda(int arity, Continuation completion) {
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);
}
