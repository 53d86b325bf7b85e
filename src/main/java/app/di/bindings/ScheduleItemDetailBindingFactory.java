package app.di.bindings;

import he.r_2;

import te.p_2;
import te.q_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;
import app.timeslot.TimeSlotRepository;
import app.registry.FeatureParams;
import app.locator.ServiceLocator;
import app.container.Container;

/**
 * Resolves the three repositories from the passed container, each with a fresh FeatureParams, so
 * the params given to i never reach them.
 */
public final class ScheduleItemDetailBindingFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        l_2.d(container, "$this$null");
        l_2.d(p, "it");
        // Order must stay schedule item, time slot, stage, because ScheduleStoreFactory.g casts
        // its arguments in that order.
        return ScheduleStoreFactory.INSTANCE.g(ServiceLocator.get(container.resolve(y_2.a(ScheduleItemRepository.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(TimeSlotRepository.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(StageRepository.class), r_2.a, new FeatureParams())));
    }

    public ScheduleItemDetailBindingFactory(q_2 factory) {
        super(2);
    }
}
