/*
 * Function reference to the DatabaseScheduleItemRepository constructor. ScheduleRepoBindingFactory
 * passes it the resolved DatabaseHelper, and a new repository is built on every call.
 */
package app.di.bindings;

import app.event.database.DatabaseHelper;
import app.scheduleitem.DatabaseScheduleItemRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScheduleRepositoryFactory extends FunctionReferenceImpl implements Function1 {
    public static final ScheduleRepositoryFactory INSTANCE = new ScheduleRepositoryFactory();

    @Override
    public Object invoke(Object o) {
        DatabaseHelper p1 = (DatabaseHelper) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
        return new DatabaseScheduleItemRepository(p1);
    }

    public ScheduleRepositoryFactory() {
        // The arity, the name and the descriptor describe the referenced constructor for Kotlin
        // reflection; invoke does not use them.
        super(1, DatabaseScheduleItemRepository.class, "<init>", "<init>(Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
