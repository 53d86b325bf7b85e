/*
 * Four-argument reference to the ContentActivityDetailViewModel constructor.
 * ScheduleSectionBindingFactory supplies the four repositories resolved from the container, and a
 * new view model is built on each call.
 */
package app.di.bindings;

import activity.data.ActivityRepository;
import app.activitydetail.ContentActivityDetailViewModel;
import app.timeslot.TimeSlotRepository;
import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleSectionFactory extends FunctionReferenceImpl implements Function4 {
    public static final ScheduleSectionFactory INSTANCE = new ScheduleSectionFactory();

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // The arguments are cast by position. A caller must pass ActivityRepository,
        // ScheduleItemRepository, TimeSlotRepository, StageRepository in that order, or the casts
        // throw ClassCastException.
        ActivityRepository p1 = (ActivityRepository) o;
        ScheduleItemRepository p2 = (ScheduleItemRepository) o1;
        TimeSlotRepository p3 = (TimeSlotRepository) o2;
        StageRepository p4 = (StageRepository) o3;
        // Only the ActivityRepository argument is null-checked here. The other three reach the
        // constructor as given.
        Intrinsics.checkNotNullParameter(p1, "p0");
        return new ContentActivityDetailViewModel(p1, p2, p3, p4);
    }

    public ScheduleSectionFactory() {
        super(4, ContentActivityDetailViewModel.class, "<init>", "<init>(Lcom/allevan/event/contentactivity/data/repository/ActivityRepository;Lcom/allevan/event/scheduleItem/data/repository/ScheduleItemRepository;Lcom/allevan/event/timeSlot/data/repository/TimeSlotRepository;Lcom/allevan/event/stage/repository/StageRepository;)V", 0);
    }
}
