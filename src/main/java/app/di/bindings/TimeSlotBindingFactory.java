/*
 * Provider for ScheduleViewModel, wrapped by ScheduleViewModelProviderWrapper in FeatureModule.
 * invoke resolves TimeSlotRepository, ScheduleItemRepository and StageRepository from the given
 * container and passes them to TimeSlotStoreFactory.INSTANCE, which builds a new view model each
 * time.
 */
package app.di.bindings;

import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.scheduleitem.ScheduleItemRepository;
import app.timeslot.TimeSlotRepository;
import loaders.StageRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TimeSlotBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        // TimeSlotRepository comes first here, matching TimeSlotStoreFactory's positional casts.
        // ScheduleItemDetailBindingFactory resolves the same three types with
        // ScheduleItemRepository first instead. Each lookup passes Unit.INSTANCE and a new empty
        // FeatureParams.
        return TimeSlotStoreFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(TimeSlotRepository.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ScheduleItemRepository.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(StageRepository.class), Unit.INSTANCE, new FeatureParams())));
    }

    /**
     * super(2) fixes the lambda arity at two, for the container and the FeatureParams.
     */
    public TimeSlotBindingFactory(Function3 factory) {
        super(2);
    }
}
