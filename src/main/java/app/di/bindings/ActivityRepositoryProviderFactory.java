/*
 * Function reference to the ActivitiesListViewModel constructor. ActivityStoreProviderFactory
 * passes it the ActivityRepository it resolves, and ActivitiesListProviderWrapper casts the result
 * for callers.
 */
package app.di.bindings;

import activity.data.ActivityRepository;
import app.activities.ui.ActivitiesListViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityRepositoryProviderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ActivityRepositoryProviderFactory INSTANCE = new ActivityRepositoryProviderFactory();

    @Override
    public Object invoke(Object o) {
        ActivityRepository p1 = (ActivityRepository) o;
        // A null repository is rejected here under the Kotlin parameter name p0, before any view
        // model is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
        return new ActivitiesListViewModel(p1);
    }

    public ActivityRepositoryProviderFactory() {
        super(1, ActivitiesListViewModel.class, "<init>", "<init>(Lcom/allevan/event/contentactivity/data/repository/ActivityRepository;)V", 0);
    }
}
