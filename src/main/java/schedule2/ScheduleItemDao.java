package schedule2;

import com.allevan.event.scheduleItem.data.database.ScheduleItemEntity;

import java.util.List;

import mh.d_2;
import schedule.ScheduleItem;

/**
 * Reads and inserts schedule items; getById resolves to null when no row matches.
 */
public interface ScheduleItemDao {
    d_2<List<ScheduleItem>> getAll();

    d_2<List<ScheduleItem>> getByActivityId(long activityId);

    d_2<ScheduleItem> getById(long id);

    void insertAll(List<ScheduleItemEntity> items);
}
