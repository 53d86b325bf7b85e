package app.di.bindings;

import app.activitydetail.ActivityDetailSerializer;
import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Constructs ActivityDetailSerializer directly on each call rather than through
 * ScheduleViewModelFactory, and resolves nothing from the container.
 */
public final class ScheduleViewModelBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ActivityDetailSerializer();
    }

    public ScheduleViewModelBindingFactory(Function0 factory) {
        super(2);
    }
}
