package storage.config;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class c_2 extends BaseContinuationImpl {
  public transient kotlin.coroutines.Continuation<Object> h;

  public final CoroutineContext i;

  /**
   * The context comes from the completion; with a null completion it is null, and c() then fails.
   */
  public c_2(kotlin.coroutines.Continuation<Object> completion) {
    this(completion, completion != null ? completion.getContext() : null);
  }

  public c_2(kotlin.coroutines.Continuation<Object> completion, CoroutineContext context) {
    super(completion);
    this.i = context;
  }

  @Override
  public CoroutineContext getContext() {
    CoroutineContext context = this.i;
    Intrinsics.checkNotNull(context);
    return context;
  }

  @Override
  protected void releaseIntercepted() {
    kotlin.coroutines.Continuation<Object> intercepted = this.h;
    // Hand the intercepted continuation back to the interceptor of this context
    if (intercepted != null && intercepted != this) {
      CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.Key);
      Intrinsics.checkNotNull(element);
      ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
    }
    // h is reset to b_2.g in every case, even when nothing was handed back.
    this.h = CompletedContinuation.INSTANCE;
  }
}
