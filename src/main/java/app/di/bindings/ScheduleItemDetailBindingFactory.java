/*
 * Builds a ScheduleItemDetailViewModel. invoke resolves ScheduleItemRepository, TimeSlotRepository
 * and StageRepository from the given container and passes them to ScheduleStoreFactory.INSTANCE.
 * FeatureModule wraps this factory in ScheduleItemDetailProviderWrapper, which casts the result to
 * ViewModel.
 */
package app.di.bindings;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;
import app.timeslot.TimeSlotRepository;
import app.registry.FeatureParams;
import app.locator.ServiceLocator;
import app.container.Container;

public final class ScheduleItemDetailBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        // The order ScheduleItemRepository, TimeSlotRepository, StageRepository must match
        // ScheduleStoreFactory's positional casts. TimeSlotBindingFactory passes the same types in
        // a different order, so the two are not interchangeable. Each lookup passes Unit.INSTANCE
        // and a new empty FeatureParams.
        return ScheduleStoreFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ScheduleItemRepository.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(TimeSlotRepository.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(StageRepository.class), Unit.INSTANCE, new FeatureParams())));
    }

    /**
     * super(2) fixes the lambda arity at two, for the container and the FeatureParams.
     */
    public ScheduleItemDetailBindingFactory(Function3 factory) {
        super(2);
    }
}
