/*
 * Adapts a two-argument provider so its result is cast to ViewModel. FeatureModule uses it for the
 * ScheduleItemDetailViewModel binding, wrapping a ScheduleItemDetailBindingFactory.
 */
package app.di.bindings;

import androidx.lifecycle.ViewModel;

import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleItemDetailProviderWrapper extends Lambda implements Function2 {
    public final Function2 wrapped;

    @Override
    public Object invoke(Object o, Object o1) {
        Container $this$bindProvider = (Container) o;
        FeatureParams params = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // The container and params are forwarded unchanged. A non-ViewModel result from the
        // wrapped provider fails the cast with ClassCastException.
        return (ViewModel) wrapped.invoke($this$bindProvider, params);
    }

    public ScheduleItemDetailProviderWrapper(Function2 wrapped) {
        super(2);
        this.wrapped = wrapped;
    }
}
