/*
 * Room contract for time slots: a Flow of the rows for one schedule item id, re-emitted as the
 * table changes, and a batch insert that aborts on a conflicting row.
 */
package app.timeslot.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.allevan.event.timeSlot.data.database.TimeSlotEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface TimeSlotDao {

    @Query("SELECT * FROM TimeSlotEntity WHERE scheduleItemId LIKE :itemId")
    Flow<List<TimeSlotEntity>> getTimeSlotsForScheduleItem(long itemId);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertTimeSlots(List<TimeSlotEntity> timeSlots);

}
