/*
 * Declares reads of schedule items as flows (all items, by activity id, by id) and a bulk insert
 * of entity rows.
 */
package schedule2;

import com.allevan.event.scheduleItem.data.database.ScheduleItemEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import schedule.ScheduleItem;

public interface ScheduleItemDao {
    Flow<List<ScheduleItem>> getAll();

    Flow<List<ScheduleItem>> getByActivityId(long activityId);

    Flow<ScheduleItem> getById(long id);

    void insertAll(List<ScheduleItemEntity> items);
}
