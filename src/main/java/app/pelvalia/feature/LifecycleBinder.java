/*
 * Provider function that validates its container and params with l_2.d, then delegates to
 * ViewModelBinder.INSTANCE and casts the result to ViewModel.
 */
package app.pelvalia.feature;

import androidx.lifecycle.ViewModel;

import inject.Container;

import app.registry.FeatureParams;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

public final class LifecycleBinder extends m_2 implements p_2 {
    public LifecycleBinder(p_2 binder) {
        super(2);
    }

    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams params = (FeatureParams) o1;
        l_2.d(container, "$this$bindProvider");
        l_2.d(params, "params");
        return (ViewModel) ViewModelBinder.INSTANCE.i(container, params);
    }
}
