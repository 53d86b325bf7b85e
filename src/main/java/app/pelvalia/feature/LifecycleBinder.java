package app.pelvalia.feature;

import androidx.lifecycle.ViewModel;

import app.container.Container;

import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifecycleBinder extends Lambda implements Function2 {
    public LifecycleBinder(Function2 binder) {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams params = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // Delegates to ViewModelBinder.INSTANCE, passing container and params through unchanged.
        return (ViewModel) ViewModelBinder.INSTANCE.invoke(container, params);
    }
}
