/*
 * Adapts a two-argument provider so its result is cast to ViewModel. FeatureModule uses it for the
 * ActivitiesListViewModel binding, wrapping an ActivityStoreProviderFactory.
 */
package app.di.bindings;

import androidx.lifecycle.ViewModel;

import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivitiesListProviderWrapper extends Lambda implements Function2 {
    public final Function2 wrapped;

    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(p, "params");
        // The container and params pass through unchanged. The cast throws ClassCastException if
        // the wrapped provider returns anything that is not a ViewModel.
        return (ViewModel) wrapped.invoke(container, p);
    }

    public ActivitiesListProviderWrapper(Function2 wrapped) {
        super(2);
        this.wrapped = wrapped;
    }
}
