package app.di.bindings;

import app.activities.ui.ActivitiesListDecoder;
import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new ActivitiesListDecoder on each call, built directly rather than through
 * ActivityViewModelFactory; nothing is resolved from the container.
 */
public final class ActivityViewModelBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ActivitiesListDecoder();
    }

    public ActivityViewModelBindingFactory(Function0 factory) {
        super(2);
    }
}
