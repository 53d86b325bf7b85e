/*
 * Produces a new ActivitiesListDecoder from i. FeatureModule binds it under
 * ActivitiesListDecoder.ACTIVITIES_FEATURE_KEY through FragmentUtils.bindFeatureProvider.
 */
package app.di.bindings;

import app.activities.ui.ActivitiesListDecoder;
import app.container.Container;
import app.registry.FeatureParams;

import te.a_2;
import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

public final class ActivityViewModelBindingFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        l_2.d(container, "$this$null");
        l_2.d(it, "it");
        // Neither argument reaches the decoder, which is built with a no-argument constructor.
        return new ActivitiesListDecoder();
    }

    public ActivityViewModelBindingFactory(a_2 factory) {
        super(2);
    }
}
