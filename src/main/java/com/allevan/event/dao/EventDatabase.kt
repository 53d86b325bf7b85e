package com.allevan.event.dao

import androidx.room.RoomDatabase
import contentactivity.data.ContentActivityDao
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import schedule2.ScheduleItemDao
import stage.StageDao
import app.timeslot.data.TimeSlotDao

internal abstract class EventDatabase: RoomDatabase() {
    /**
     * Room implements each abstract DAO accessor; trust the return type, not the method name, for
     * which DAO comes back.
     */
    abstract fun activityDao(): ContentActivityDao
    abstract fun stageDao(): ScheduleItemDao
    abstract fun scheduleDao(): StageDao
    abstract fun mediaDao(): TimeSlotDao

    companion object {
        val databaseFile: MutableStateFlow<File?> = MutableStateFlow(null)
    }
}
