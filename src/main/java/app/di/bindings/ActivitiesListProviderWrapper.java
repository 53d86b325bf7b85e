package app.di.bindings;

import androidx.lifecycle.ViewModel;

import app.container.Container;
import app.registry.FeatureParams;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

/**
 * Passes container and params unchanged to the wrapped factory and casts its result, so a result
 * that is not a ViewModel throws ClassCastException here.
 */
public final class ActivitiesListProviderWrapper extends m_2 implements p_2 {
    public final p_2 wrapped;

    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        l_2.d(container, "$this$bindProvider");
        l_2.d(p, "params");
        return (ViewModel) wrapped.i(container, p);
    }

    public ActivitiesListProviderWrapper(p_2 wrapped) {
        super(2);
        this.wrapped = wrapped;
    }
}
