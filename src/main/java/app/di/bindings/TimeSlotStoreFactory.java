package app.di.bindings;

import app.schedule.ScheduleViewModel;
import app.timeslot.TimeSlotRepository;
import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;

import te.q_2;

import collection.util.j_2;
import collection.util.l_2;

/**
 * Builds ScheduleViewModel from time slot, schedule item and stage repositories.
 * ScheduleStoreFactory instead puts the schedule item repository first; TimeSlotBindingFactory
 * resolves in this order, and a swap throws ClassCastException.
 */
public final class TimeSlotStoreFactory extends j_2 implements q_2 {
    public static final TimeSlotStoreFactory INSTANCE = new TimeSlotStoreFactory();

    @Override
    public Object g(Object o, Object o1, Object o2) {
        TimeSlotRepository p1 = (TimeSlotRepository) o;
        ScheduleItemRepository p2 = (ScheduleItemRepository) o1;
        StageRepository p3 = (StageRepository) o2;
        l_2.d(p1, "p0");
        l_2.d(p2, "p1");
        l_2.d(p3, "p2");
        return new ScheduleViewModel(p1, p2, p3);
    }

    public TimeSlotStoreFactory() {
        super(3, ScheduleViewModel.class, "<init>", "<init>(Lcom/allevan/event/timeSlot/data/repository/TimeSlotRepository;Lcom/allevan/event/scheduleItem/data/repository/ScheduleItemRepository;Lcom/allevan/event/stage/repository/StageRepository;)V", 0);
    }
}
