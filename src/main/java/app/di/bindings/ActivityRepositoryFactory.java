/*
 * Function reference to the DatabaseActivityRepository constructor that takes a DatabaseHelper.
 * ActivityStoreBindingFactory calls INSTANCE.invoke with the helper it resolves.
 */
package app.di.bindings;

import app.event.database.DatabaseHelper;
import activity.data.DatabaseActivityRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityRepositoryFactory extends FunctionReferenceImpl implements Function1 {
    public static final ActivityRepositoryFactory INSTANCE = new ActivityRepositoryFactory();

    @Override
    public Object invoke(Object o) {
        DatabaseHelper p1 = (DatabaseHelper) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
        return new DatabaseActivityRepository(p1);
    }

    public ActivityRepositoryFactory() {
        // The arity of 1, the name and the JVM descriptor describe the referenced constructor for
        // Kotlin reflection. They play no part in invoke.
        super(1, DatabaseActivityRepository.class, "<init>", "<init>(Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
