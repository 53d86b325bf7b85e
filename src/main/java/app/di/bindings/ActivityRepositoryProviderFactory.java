package app.di.bindings;

import activity.data.ActivityRepository;
import app.activities.ui.ActivitiesListViewModel;

import te.l_2;

import collection.util.j_2;

/**
 * Builds ActivitiesListViewModel from an ActivityRepository rather than a DatabaseHelper, so
 * ActivityStoreProviderFactory has to resolve the repository binding.
 */
public final class ActivityRepositoryProviderFactory extends j_2 implements l_2 {
    public static final ActivityRepositoryProviderFactory INSTANCE = new ActivityRepositoryProviderFactory();

    @Override
    public Object j(Object o) {
        ActivityRepository p1 = (ActivityRepository) o;
        ue.l_2.d(p1, "p0");
        return new ActivitiesListViewModel(p1);
    }

    public ActivityRepositoryProviderFactory() {
        super(1, ActivitiesListViewModel.class, "<init>", "<init>(Lcom/allevan/event/contentactivity/data/repository/ActivityRepository;)V", 0);
    }
}
