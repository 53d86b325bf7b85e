/*
 * Provider for ContentActivityDetailViewModel, wrapped by ContentActivityDetailProviderWrapper in
 * FeatureModule. i resolves four repositories from the given container and hands them to the
 * shared ScheduleSectionFactory instance.
 */
package app.di.bindings;

import activity.data.ActivityRepository;
import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.timeslot.TimeSlotRepository;
import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;

import he.r_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class ScheduleSectionBindingFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        l_2.d(container, "$this$null");
        l_2.d(p, "it");
        // Lookups run in the order ActivityRepository, ScheduleItemRepository, TimeSlotRepository,
        // StageRepository, matching the positional casts in ScheduleSectionFactory.invoke. Results
        // go through ServiceLocator.get, not ServiceLocator.unwrap as in the neighbouring
        // factories. Each lookup passes a new empty FeatureParams.
        return ScheduleSectionFactory.INSTANCE.q(ServiceLocator.get(container.resolve(y_2.a(ActivityRepository.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(ScheduleItemRepository.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(TimeSlotRepository.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(StageRepository.class), r_2.a, new FeatureParams())));
    }

    public ScheduleSectionBindingFactory(te.r_2 factory) {
        super(2);
    }
}
