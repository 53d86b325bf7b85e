package app.di.bindings;

import app.container.Container;
import app.event.database.DatabaseHelper;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import he.r_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Backs the ScheduleItemRepository binding. It resolves DatabaseHelper from the passed container
 * with a fresh FeatureParams and wraps it through ScheduleRepositoryFactory.
 */
public final class ScheduleRepoBindingFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        l_2.d(container, "$this$null");
        l_2.d(p, "it");
        return ScheduleRepositoryFactory.INSTANCE.j(ServiceLocator.get(container.resolve(y_2.a(DatabaseHelper.class), r_2.a, new FeatureParams())));
    }

    public ScheduleRepoBindingFactory(te.l_2 factory) {
        super(2);
    }
}
