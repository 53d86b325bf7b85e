package app.di.bindings;

import app.schedule.detail.ScheduleItemDetailViewModel;
import app.timeslot.TimeSlotRepository;
import app.scheduleitem.ScheduleItemRepository;
import loaders.StageRepository;

import te.q_2;

import collection.util.j_2;
import collection.util.l_2;

/**
 * Builds ScheduleItemDetailViewModel from schedule item, time slot and stage repositories, unlike
 * TimeSlotStoreFactory, which puts time slot first. ScheduleItemDetailBindingFactory must keep
 * this order or the casts throw ClassCastException.
 */
public final class ScheduleStoreFactory extends j_2 implements q_2 {
    public static final ScheduleStoreFactory INSTANCE = new ScheduleStoreFactory();

    @Override
    public Object g(Object o, Object o1, Object o2) {
        ScheduleItemRepository p1 = (ScheduleItemRepository) o;
        TimeSlotRepository p2 = (TimeSlotRepository) o1;
        StageRepository p3 = (StageRepository) o2;
        l_2.d(p1, "p0");
        l_2.d(p2, "p1");
        l_2.d(p3, "p2");
        return new ScheduleItemDetailViewModel(p1, p2, p3);
    }

    public ScheduleStoreFactory() {
        super(3, ScheduleItemDetailViewModel.class, "<init>", "<init>(Lcom/allevan/event/scheduleItem/data/repository/ScheduleItemRepository;Lcom/allevan/event/timeSlot/data/repository/TimeSlotRepository;Lcom/allevan/event/stage/repository/StageRepository;)V", 0);
    }
}
