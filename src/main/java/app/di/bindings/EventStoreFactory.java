/*
 * Function reference to the DatabaseTimeSlotRepository constructor. EventBindingFactory passes it
 * the resolved DatabaseHelper and gets a new repository on each call.
 */
package app.di.bindings;

import app.event.database.DatabaseHelper;
import app.timeslot.DatabaseTimeSlotRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EventStoreFactory extends FunctionReferenceImpl implements Function1 {
    public static final EventStoreFactory INSTANCE = new EventStoreFactory();

    @Override
    public Object invoke(Object o) {
        DatabaseHelper p1 = (DatabaseHelper) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
        return new DatabaseTimeSlotRepository(p1);
    }

    public EventStoreFactory() {
        // The arity, the name and the descriptor describe the referenced constructor for Kotlin
        // reflection; invoke ignores them.
        super(1, DatabaseTimeSlotRepository.class, "<init>", "<init>(Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
