package storage.config;

import kotlin.jvm.internal.Intrinsics;

public abstract class c_2 extends a_2 {
  public transient kotlin.coroutines.Continuation<Object> h;

  public final le.f_2 i;

  /**
   * The context comes from the completion; with a null completion it is null, and c() then fails.
   */
  public c_2(kotlin.coroutines.Continuation<Object> completion) {
    this(completion, completion != null ? completion.c() : null);
  }

  public c_2(kotlin.coroutines.Continuation<Object> completion, le.f_2 context) {
    super(completion);
    this.i = context;
  }

  @Override
  public le.f_2 c() {
    le.f_2 context = this.i;
    Intrinsics.checkNotNull(context);
    return context;
  }

  @Override
  public void n() {
    kotlin.coroutines.Continuation<Object> intercepted = this.h;
    // Hand the intercepted continuation back to the interceptor of this context
    if (intercepted != null && intercepted != this) {
      le.f_2.a_2 element = this.c().get(le.e_2.a_2.g);
      Intrinsics.checkNotNull(element);
      ((le.e_2) element).A(intercepted);
    }
    // h is reset to b_2.g in every case, even when nothing was handed back.
    this.h = b_2.g;
  }
}
