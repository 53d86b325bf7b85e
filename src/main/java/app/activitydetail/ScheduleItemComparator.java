/*
 * Orders kotlin Pair values by their second element, read as a ScheduleItemSortKey, using Kotlin's
 * compareValues, which puts a null key before any non-null key.
 */
package app.activitydetail;

import app.maps2.AppContainer;
import app.schedule.sort.ScheduleItemSortKey;

import kotlin.Pair;

import java.util.Comparator;

public final class ScheduleItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues((ScheduleItemSortKey) ((Pair) first).getSecond(), (ScheduleItemSortKey) ((Pair) second).getSecond());
    }
}
