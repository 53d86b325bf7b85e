package app.di.bindings;

import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.scheduleitem.ScheduleItemRepository;
import app.timeslot.TimeSlotRepository;
import loaders.StageRepository;

import he.r_2;

import te.p_2;
import te.q_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Supplies ScheduleViewModel's three repositories from the passed container, each resolved with
 * r_2.a and a fresh FeatureParams.
 */
public final class TimeSlotBindingFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        l_2.d(container, "$this$null");
        l_2.d(p, "it");
        // Order is time slot, schedule item, stage, matching the casts in TimeSlotStoreFactory.g;
        // ScheduleItemDetailBindingFactory uses a different order for its own view model.
        return TimeSlotStoreFactory.INSTANCE.g(ServiceLocator.get(container.resolve(y_2.a(TimeSlotRepository.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(ScheduleItemRepository.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(StageRepository.class), r_2.a, new FeatureParams())));
    }

    public TimeSlotBindingFactory(q_2 factory) {
        super(2);
    }
}
