/*
 * Base for suspendable blocks that keep an explicit context, taken from the completion when none
 * is given. n hands a stored intercepted value back to the interceptor element of that context,
 * then replaces the value with b_2.g.
 */
package storage.config;

import collection.util.l_2;

public abstract class c_2 extends a_2 {
  public transient le.d_2<Object> h;

  public final le.f_2 i;

  public c_2(le.d_2<Object> completion) {
    // A null completion leaves the context null.
    this(completion, completion != null ? completion.c() : null);
  }

  public c_2(le.d_2<Object> completion, le.f_2 context) {
    super(completion);
    this.i = context;
  }

  @Override
  public le.f_2 c() {
    le.f_2 context = this.i;
    l_2.b(context);
    return context;
  }

  @Override
  public void n() {
    le.d_2<Object> intercepted = this.h;
    // Hand the intercepted continuation back to the interceptor of this context
    if (intercepted != null && intercepted != this) {
      le.f_2.a_2 element = this.c().get(le.e_2.a_2.g);
      l_2.b(element);
      ((le.e_2) element).A(intercepted);
    }
    // The field is reset whether or not anything was handed back.
    this.h = b_2.g;
  }
}
