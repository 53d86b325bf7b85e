/*
 * Orders ActivitiesListItem objects by name with compareValues, which puts null names before
 * non-null ones. Any other type fails the cast.
 */
package app.activities.ui;

import app.maps2.AppContainer;

import java.util.Comparator;

public final class ActivityNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ActivitiesListItem) first).name, ((ActivitiesListItem) second).name);
    }
}
