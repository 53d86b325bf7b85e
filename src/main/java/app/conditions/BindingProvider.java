/*
 * Adapts a two-argument factory into a Kotlin Function2 that a container can call with itself and
 * the feature params, returning a ConditionHandler.
 */
package app.conditions;

import app.container.Container;
import app.registry.FeatureParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a binding factory; kind 0 serves singleton bindings, any other kind provider bindings.
 */
public final class BindingProvider extends Lambda implements Function2 {
    public final Function2<Container, FeatureParams, ConditionHandler> factory;

    /**
     * super(2) declares the lambda's arity; kind picks only which null-check message names the
     * receiver, as both branches pass the same arguments to factory.
     */
    public BindingProvider(Function2 factory, int kind) {
        super(2);
        this.kind = kind;
        this.factory = factory;
    }

    public final int kind;

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // The casts throw ClassCastException when the caller passes other types, and the
                // null checks fail before factory runs on a null container or params.
                Container $this$bindSingleton = (Container) p1;
                FeatureParams params = (FeatureParams) p2;
                Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "params");
                return factory.invoke($this$bindSingleton, params);
            }
            default: {
                Container $this$bindProvider = (Container) p1;
                FeatureParams params = (FeatureParams) p2;
                Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "params");
                return factory.invoke($this$bindProvider, params);
            }
        }
    }
}
