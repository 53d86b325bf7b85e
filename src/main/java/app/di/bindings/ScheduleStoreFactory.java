/*
 * Three-argument reference to the ScheduleItemDetailViewModel constructor.
 * ScheduleItemDetailBindingFactory supplies the resolved repositories, and a new view model is
 * created on each call.
 */
package app.di.bindings;

import app.schedule.detail.ScheduleItemDetailViewModel;
import app.timeslot.TimeSlotRepository;
import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleStoreFactory extends FunctionReferenceImpl implements Function3 {
    public static final ScheduleStoreFactory INSTANCE = new ScheduleStoreFactory();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The positional casts expect ScheduleItemRepository first, then TimeSlotRepository, then
        // StageRepository. This differs from TimeSlotStoreFactory, which takes TimeSlotRepository
        // first.
        ScheduleItemRepository p1 = (ScheduleItemRepository) o;
        TimeSlotRepository p2 = (TimeSlotRepository) o1;
        StageRepository p3 = (StageRepository) o2;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        Intrinsics.checkNotNullParameter(p3, "p2");
        // The view model is built only after all three null checks pass, under the parameter names
        // p0 to p2.
        return new ScheduleItemDetailViewModel(p1, p2, p3);
    }

    public ScheduleStoreFactory() {
        super(3, ScheduleItemDetailViewModel.class, "<init>", "<init>(Lcom/allevan/event/scheduleItem/data/repository/ScheduleItemRepository;Lcom/allevan/event/timeSlot/data/repository/TimeSlotRepository;Lcom/allevan/event/stage/repository/StageRepository;)V", 0);
    }
}
