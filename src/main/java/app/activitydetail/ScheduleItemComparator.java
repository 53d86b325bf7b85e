package app.activitydetail;

import app.maps2.AppContainer;
import app.schedule.sort.ScheduleItemSortKey;

import he.g_2;

import java.util.Comparator;

/**
 * Compares elements as g_2 by their h field, taken as ScheduleItemSortKey. Any other element type
 * throws ClassCastException.
 */
public final class ScheduleItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return AppContainer.compareItems((ScheduleItemSortKey) ((g_2) first).h, (ScheduleItemSortKey) ((g_2) second).h);
    }
}
