package app.di.bindings;

import activity.data.ActivityRepository;
import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.timeslot.TimeSlotRepository;
import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Feeds ContentActivityDetailViewModel four repositories resolved from the passed container, each
 * with a fresh FeatureParams; the params given to i are not passed on.
 */
public final class ScheduleSectionBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        // Order is activity, schedule item, time slot, stage, matching the casts in
        // ScheduleSectionFactory.q; reordering throws ClassCastException.
        return ScheduleSectionFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ActivityRepository.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ScheduleItemRepository.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(TimeSlotRepository.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(StageRepository.class), Unit.INSTANCE, new FeatureParams())));
    }

    public ScheduleSectionBindingFactory(kotlin.jvm.functions.Function4 factory) {
        super(2);
    }
}
