package com.allevan.event.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.allevan.event.contentactivity.data.database.ContentActivityEntity
import com.allevan.event.scheduleItem.data.database.ScheduleItemEntity
import com.allevan.event.stage.data.StageEntity
import com.allevan.event.timeSlot.data.database.TimeSlotEntity
import contentactivity.data.ContentActivityDao
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import schedule2.ScheduleItemDao
import stage.StageDao
import app.timeslot.data.TimeSlotDao

/**
 * The event database ("event-database", see RoomDatabaseHelper). No Room annotation processor runs
 * in this build: EventDatabase_Impl and the *DaoImpl classes are written by hand to match these
 * entities and must be kept in step with them. The DAOs convert the photos lists with
 * performance.ListConverter.
 */
@Database(
    entities = [ContentActivityEntity::class, ScheduleItemEntity::class, StageEntity::class, TimeSlotEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class EventDatabase: RoomDatabase() {
    abstract fun activityDao(): ContentActivityDao
    abstract fun scheduleItemDao(): ScheduleItemDao
    abstract fun stageDao(): StageDao
    abstract fun timeSlotDao(): TimeSlotDao

    companion object {
        /**
         * The prebuilt database file of the applied content (written by ScheduleItemStore);
         * RoomDatabaseHelper rebuilds the database from each new file.
         */
        val databaseFile: MutableStateFlow<File?> = MutableStateFlow(null)
    }
}
