/*
 * Holds a widget collection repository and a ConditionSetChecker, and exposes the checker through
 * getConditionSetChecker.
 */
package widgetcollection;

import androidx.lifecycle.ViewModel;

import app.conditions.ConditionSetChecker;

import widgetdata.WidgetCollectionRepository;

public final class WidgetCollectionViewModel extends ViewModel {
    public final WidgetCollectionRepository repository;
    /**
     * Named settings, but it holds the ConditionSetChecker passed to the constructor.
     */
    public final ConditionSetChecker settings;

    /** The checker of the widgets' display conditions. */
    public final ConditionSetChecker getConditionSetChecker() {
        return settings;
    }

    public WidgetCollectionViewModel(WidgetCollectionRepository repository, ConditionSetChecker conditionSetChecker) {
        this.repository = repository;
        this.settings = conditionSetChecker;
    }
}
