/*
 * Function reference to the DatabaseStageRepository constructor. ContentBindingFactory feeds it
 * the resolved DatabaseHelper and gets a new repository on each call.
 */
package app.di.bindings;

import app.event.database.DatabaseHelper;
import loaders.DatabaseStageRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentStoreFactory extends FunctionReferenceImpl implements Function1 {
    public static final ContentStoreFactory INSTANCE = new ContentStoreFactory();

    @Override
    public Object invoke(Object o) {
        DatabaseHelper p1 = (DatabaseHelper) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
        return new DatabaseStageRepository(p1);
    }

    public ContentStoreFactory() {
        // The arity, the name and the descriptor describe the referenced constructor for Kotlin
        // reflection; invoke does not use them.
        super(1, DatabaseStageRepository.class, "<init>", "<init>(Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
