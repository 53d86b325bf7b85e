package app.conditions;

import te.p_2;
import collection.util.l_2;
import collection.util.m_2;

/**
 * Wraps a binding factory; kind 0 serves singleton bindings, any other kind provider bindings.
 */
public final class BindingProvider extends m_2 implements p_2 {
    public final p_2<td.c_2, rd.a_2, ConditionHandler> factory;

    public BindingProvider(p_2 factory, int kind) {
        super(2);
        this.kind = kind;
        this.factory = factory;
    }

    /**
     * Any value other than 0 takes the provider branch.
     */
    public final int kind;

    @Override
    public Object i(Object p1, Object p2) {
        // Both branches cast, check and forward to the factory the same way; kind changes only the
        // names passed with the arguments.
        switch (kind) {
            case 0: {
                td.c_2 $this$bindSingleton = (td.c_2) p1;
                rd.a_2 params = (rd.a_2) p2;
                l_2.d($this$bindSingleton, "$this$bindSingleton");
                l_2.d(params, "params");
                return factory.i($this$bindSingleton, params);
            }
            default: {
                td.c_2 $this$bindProvider = (td.c_2) p1;
                rd.a_2 params = (rd.a_2) p2;
                l_2.d($this$bindProvider, "$this$bindProvider");
                l_2.d(params, "params");
                return factory.i($this$bindProvider, params);
            }
        }
    }
}
