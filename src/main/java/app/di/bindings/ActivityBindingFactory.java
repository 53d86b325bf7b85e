package app.di.bindings;

import app.container.Container;
import app.event.EventRecipe;
import app.locator.ServiceLocator;

import he.r_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

import app.registry.FeatureParams;

/**
 * Builds a new EventRecipe around the ScheduleItemSource resolved from the passed container, the
 * binding that FeatureModule backs with ScheduleBindingFactory.
 */
public final class ActivityBindingFactory extends m_2 implements p_2 {
    public static final ActivityBindingFactory INSTANCE = new ActivityBindingFactory();

    @Override
    public Object i(Object o, Object o1) {
        Container $this$bindProvider = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        l_2.d($this$bindProvider, "$this$bindProvider");
        l_2.d(it, "it");
        return new EventRecipe((ScheduleItemSource) ServiceLocator.get($this$bindProvider.resolve(y_2.a(ScheduleItemSource.class), r_2.a, new FeatureParams())));
    }

    public ActivityBindingFactory() {
        super(2);
    }
}
