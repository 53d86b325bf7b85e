package app.di.bindings;

import app.event.database.DatabaseHelper;
import app.scheduleitem.DatabaseScheduleItemRepository;

import te.l_2;

import collection.util.j_2;

/**
 * Wraps a DatabaseHelper in a new DatabaseScheduleItemRepository; ScheduleRepoBindingFactory
 * supplies the helper, and any other argument type fails the cast.
 */
public final class ScheduleRepositoryFactory extends j_2 implements l_2 {
    public static final ScheduleRepositoryFactory INSTANCE = new ScheduleRepositoryFactory();

    @Override
    public Object j(Object o) {
        DatabaseHelper p1 = (DatabaseHelper) o;
        ue.l_2.d(p1, "p0");
        return new DatabaseScheduleItemRepository(p1);
    }

    public ScheduleRepositoryFactory() {
        super(1, DatabaseScheduleItemRepository.class, "<init>", "<init>(Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
