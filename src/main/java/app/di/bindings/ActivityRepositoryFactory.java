package app.di.bindings;

import app.event.database.DatabaseHelper;
import activity.data.DatabaseActivityRepository;

import te.l_2;

import collection.util.j_2;

/**
 * Wraps a DatabaseHelper in a new DatabaseActivityRepository; the cast in j throws
 * ClassCastException for any other argument type.
 */
public final class ActivityRepositoryFactory extends j_2 implements l_2 {
    public static final ActivityRepositoryFactory INSTANCE = new ActivityRepositoryFactory();

    @Override
    public Object j(Object o) {
        DatabaseHelper p1 = (DatabaseHelper) o;
        ue.l_2.d(p1, "p0");
        return new DatabaseActivityRepository(p1);
    }

    public ActivityRepositoryFactory() {
        super(1, DatabaseActivityRepository.class, "<init>", "<init>(Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
