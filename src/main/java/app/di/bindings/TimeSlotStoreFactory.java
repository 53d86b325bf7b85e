/*
 * Three-argument reference to the ScheduleViewModel constructor. TimeSlotBindingFactory supplies
 * the three repositories resolved from the container, and a new view model results on every call.
 */
package app.di.bindings;

import app.schedule.ScheduleViewModel;
import app.timeslot.TimeSlotRepository;
import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSlotStoreFactory extends FunctionReferenceImpl implements Function3 {
    public static final TimeSlotStoreFactory INSTANCE = new TimeSlotStoreFactory();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The arguments are cast by position: TimeSlotRepository, then ScheduleItemRepository,
        // then StageRepository. Passing them in ScheduleStoreFactory's order would throw
        // ClassCastException.
        TimeSlotRepository p1 = (TimeSlotRepository) o;
        ScheduleItemRepository p2 = (ScheduleItemRepository) o1;
        StageRepository p3 = (StageRepository) o2;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        Intrinsics.checkNotNullParameter(p3, "p2");
        // The view model is built only after all three arguments pass the null checks, under the
        // parameter names p0 to p2.
        return new ScheduleViewModel(p1, p2, p3);
    }

    public TimeSlotStoreFactory() {
        super(3, ScheduleViewModel.class, "<init>", "<init>(Lcom/allevan/event/timeSlot/data/repository/TimeSlotRepository;Lcom/allevan/event/scheduleItem/data/repository/ScheduleItemRepository;Lcom/allevan/event/stage/repository/StageRepository;)V", 0);
    }
}
