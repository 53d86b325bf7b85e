package app.activities.ui;

import androidx.lifecycle.ViewModel;

import activity.data.MediaRepository;

/**
 * Holds the media repository and contains no other logic.
 */
public final class ActivitiesListViewModel extends ViewModel {
    public final MediaRepository dataSource;

    public ActivitiesListViewModel(MediaRepository mediaRepository) {
        this.dataSource = mediaRepository;
    }
}
