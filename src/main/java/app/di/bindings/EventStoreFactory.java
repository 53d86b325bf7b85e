package app.di.bindings;

import app.event.database.DatabaseHelper;
import app.timeslot.DatabaseTimeSlotRepository;

import te.l_2;

import collection.util.j_2;

/**
 * Wraps a DatabaseHelper in a new DatabaseTimeSlotRepository; the cast in j throws
 * ClassCastException for any other argument type.
 */
public final class EventStoreFactory extends j_2 implements l_2 {
    public static final EventStoreFactory INSTANCE = new EventStoreFactory();

    @Override
    public Object j(Object o) {
        DatabaseHelper p1 = (DatabaseHelper) o;
        ue.l_2.d(p1, "p0");
        return new DatabaseTimeSlotRepository(p1);
    }

    public EventStoreFactory() {
        super(1, DatabaseTimeSlotRepository.class, "<init>", "<init>(Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
