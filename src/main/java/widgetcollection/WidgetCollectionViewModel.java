package widgetcollection;

import androidx.lifecycle.f0_2;

import app.conditions.ConditionSetChecker;

import widgetdata.WidgetCollectionRepository;

/**
 * Holds the widget collection repository and condition checker. It adds no behaviour of its own.
 */
public final class WidgetCollectionViewModel extends f0_2 {
    public final WidgetCollectionRepository repository;
    public final ConditionSetChecker settings;

    public WidgetCollectionViewModel(WidgetCollectionRepository repository, ConditionSetChecker conditionSetChecker) {
        this.repository = repository;
        this.settings = conditionSetChecker;
    }
}
