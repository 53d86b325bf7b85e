package app.di.bindings;

import app.event.database.DatabaseHelper;
import loaders.DatabaseStageRepository;

import te.l_2;

import collection.util.j_2;

/**
 * Wraps a DatabaseHelper in a new DatabaseStageRepository; an argument of any other type fails the
 * cast with ClassCastException.
 */
public final class ContentStoreFactory extends j_2 implements l_2 {
    public static final ContentStoreFactory INSTANCE = new ContentStoreFactory();

    @Override
    public Object j(Object o) {
        DatabaseHelper p1 = (DatabaseHelper) o;
        ue.l_2.d(p1, "p0");
        return new DatabaseStageRepository(p1);
    }

    public ContentStoreFactory() {
        super(1, DatabaseStageRepository.class, "<init>", "<init>(Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
