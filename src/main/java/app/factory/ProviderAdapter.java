package app.factory;

import androidx.lifecycle.ViewModel;

import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a view-model factory for a ViewModel binding (NavigationFeature binds WebViewModel with
 * it): forwards container and params unchanged and casts the result to ViewModel, so a factory
 * that builds anything else fails with ClassCastException. Kind 0 serves a singleton binding, any
 * other kind a provider binding; the kind changes only the names checked with the arguments.
 */
public final class ProviderAdapter extends Lambda implements Function2 {
    public final Function2 factory;
    public final int kind;

    public ProviderAdapter(Function2 factory, int kind) {
        super(2);
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Container container = (Container) p1;
        FeatureParams params = (FeatureParams) p2;
        Intrinsics.checkNotNullParameter(container, kind == 0 ? "$this$bindSingleton" : "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return (ViewModel) factory.invoke(container, params);
    }
}
