package storage.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class h_2 extends c_2 implements kotlin.jvm.internal.FunctionBase<Object> {
  /**
   * j is fixed at construction and returned by f().
   */
  public final int j;

  public h_2(int j, kotlin.coroutines.Continuation<Object> completion) {
    super(completion);
    this.j = j;
  }

  @Override
  public int getArity() {
    return this.j;
  }

  @Override
  public String toString() {
    // With no g, the lambda rendering is used; otherwise the inherited toString applies.
    if (getCompletion() == null) {
      String string = Reflection.renderLambdaToString(this);
      Intrinsics.checkNotNullExpressionValue(string, "Reflection.renderLambdaToString(this)");
      return string;
    }
    return super.toString();
  }
}
