package storage.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class h_2 extends c_2 implements ue.h_2<Object> {
  /**
   * j is fixed at construction and returned by f().
   */
  public final int j;

  public h_2(int j, kotlin.coroutines.Continuation<Object> completion) {
    super(completion);
    this.j = j;
  }

  @Override
  public int f() {
    return this.j;
  }

  @Override
  public String toString() {
    // With no g, the lambda rendering is used; otherwise the inherited toString applies.
    if (g == null) {
      String string = Reflection.getOrCreateKotlinClass.f(this);
      Intrinsics.checkNotNullExpressionValue(string, "Reflection.renderLambdaToString(this)");
      return string;
    }
    return super.toString();
  }
}
