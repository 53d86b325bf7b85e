/*
 * Orders ZonedDateTime values, placing null before every non-null time and treating two nulls as
 * equal; non-null pairs use ZonedDateTime.compareTo. Arguments of any other type fail the cast
 * with ClassCastException.
 */
package app.schedule;

import java.time.ZonedDateTime;
import java.util.Comparator;

public final class StartTimeComparator<T> implements Comparator {
    public static final StartTimeComparator INSTANCE = new StartTimeComparator<>();

    @Override
    public int compare(Object first, Object second) {
        ZonedDateTime a = (ZonedDateTime) first;
        ZonedDateTime b = (ZonedDateTime) second;
        if (a == null) {
            return b == null ? 0 : -1;
        } else {
            return b == null ? 1 : a.compareTo(b);
        }
    }
}
