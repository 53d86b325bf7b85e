package app.di.bindings;

import androidx.lifecycle.ViewModel;

import app.container.Container;
import app.registry.FeatureParams;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

/**
 * Forwards container and params unchanged to the wrapped factory; the cast means a wrapped result
 * that is not a ViewModel throws ClassCastException.
 */
public final class ScheduleItemDetailProviderWrapper extends m_2 implements p_2 {
    public final p_2 wrapped;

    @Override
    public Object i(Object o, Object o1) {
        Container $this$bindProvider = (Container) o;
        FeatureParams params = (FeatureParams) o1;
        l_2.d($this$bindProvider, "$this$bindProvider");
        l_2.d(params, "params");
        return (ViewModel) wrapped.i($this$bindProvider, params);
    }

    public ScheduleItemDetailProviderWrapper(p_2 wrapped) {
        super(2);
        this.wrapped = wrapped;
    }
}
