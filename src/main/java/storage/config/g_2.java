package storage.config;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class g_2 extends BaseContinuationImpl {
    public g_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        // Only completions whose context is le.h_2.g are accepted, and c() always reports that
        // context.
        if(completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
