/*
 * Adds a fixed arity, returned by f, to the context-keeping base, and renders the instance as a
 * lambda string when g is null.
 */
package storage.config;

import collection.util.l_2;
import collection.util.y_2;

public abstract class h_2 extends c_2 implements ue.h_2<Object> {
  public final int j;

  /**
   * RegistrationSaveContinuation passes 2 as this arity.
   */
  public h_2(int j, le.d_2<Object> completion) {
    super(completion);
    this.j = j;
  }

  @Override
  public int f() {
    return this.j;
  }

  @Override
  public String toString() {
    if (g == null) {
      String string = y_2.a.f(this);
      l_2.c(string, "Reflection.renderLambdaToString(this)");
      return string;
    }
    return super.toString();
  }
}
