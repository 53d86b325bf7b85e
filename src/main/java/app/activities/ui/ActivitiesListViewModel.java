/*
 * A lifecycle-scoped ViewModel that only holds the ActivityRepository given to its constructor.
 */
package app.activities.ui;

import androidx.lifecycle.ViewModel;

import activity.data.ActivityRepository;

public final class ActivitiesListViewModel extends ViewModel {
    public final ActivityRepository dataSource;

    public ActivitiesListViewModel(ActivityRepository mediaRepository) {
        this.dataSource = mediaRepository;
    }
}
