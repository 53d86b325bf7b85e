/*
 * Base for suspendable blocks that only accept a completion whose context is le.h_2.g, and that
 * always report that context.
 */
package storage.config;

public abstract class g_2 extends a_2 {
    public g_2(le.d_2<Object> completion) {
        super(completion);
        // A null completion passes this check.
        if(completion != null && completion.c() != le.h_2.g) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public le.f_2 c() {
        return le.h_2.g;
    }
}
