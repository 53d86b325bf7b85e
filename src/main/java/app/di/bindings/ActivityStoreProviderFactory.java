package app.di.bindings;

import activity.data.ActivityRepository;
import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import he.r_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Builds ActivitiesListViewModel from whatever the container binds to ActivityRepository, so it
 * reaches DatabaseHelper only through that binding.
 */
public final class ActivityStoreProviderFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        l_2.d(container, "$this$null");
        l_2.d(p, "it");
        return ActivityRepositoryProviderFactory.INSTANCE.j(ServiceLocator.get(container.resolve(y_2.a(ActivityRepository.class), r_2.a, new FeatureParams())));
    }

    public ActivityStoreProviderFactory(te.l_2 factory) {
        super(2);
    }
}
