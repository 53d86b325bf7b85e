package app.di.bindings

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.event.database.DatabaseHelper
import app.maps2.AppContainer
import com.allevan.event.contentactivity.data.database.ContentActivityEntity
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.data.database.ScheduleItemEntity
import com.allevan.event.stage.data.StageEntity
import com.allevan.event.timeSlot.data.database.TimeSlotEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * How the "Event" recipe's data reaches the event database.
 *
 * The data folder of an archive holds one JSON array per table: [ACTIVITIES_FILE],
 * [SCHEDULE_ITEMS_FILE], [STAGES_FILE] and [TIME_SLOTS_FILE] (a missing file is an empty table).
 * Processing builds a database file from them in the processed content's data folder; applying
 * publishes that file through EventDatabase.databaseFile, and the DatabaseHelper (RoomDatabaseHelper)
 * then replaces the app's database with a copy of it. So a newer archive refills the database
 * entirely, and nothing of an older archive's data is left.
 */
class ScheduleItemStore(
    private val json: Json,
    private val context: Context,
    private val databaseHelper: DatabaseHelper,
) : ScheduleItemSource {

    override suspend fun process(dataDir: File) {
        // Content that was not processed by this version has no database file yet: build it here.
        val file = databaseFileIn(dataDir) ?: buildDatabase(dataDir, dataDir)
        if (EventDatabase.databaseFile.value == file) return
        val previous = databaseHelper.getDatabase().first()
        EventDatabase.databaseFile.value = file
        // Returns once the helper serves the database rebuilt from the file, so screens opened
        // after the content was applied read the new data.
        val rebuilt = withTimeoutOrNull(REBUILD_TIMEOUT_MILLIS) {
            databaseHelper.getDatabase().first { it !== previous }
        }
        if (rebuilt == null) {
            AppContainer.logWarn(AppContainer.getContainer().logger, "Event database was not rebuilt from $file in time")
        }
    }

    override suspend fun processMerged(sourceDir: File, mergedDir: File) {
        buildDatabase(sourceDir, mergedDir)
    }

    /** The newest database file built in [directory], or null when there is none. */
    private fun databaseFileIn(directory: File): File? =
        directory.listFiles { file -> file.name.startsWith(DATABASE_FILE_PREFIX) && file.name.endsWith(DATABASE_FILE_SUFFIX) }
            ?.maxByOrNull { it.name.removePrefix(DATABASE_FILE_PREFIX).removeSuffix(DATABASE_FILE_SUFFIX).toLongOrNull() ?: 0L }

    /**
     * Decodes the JSON tables of [dataDirectory] and writes them into a new database file in
     * [targetDirectory], replacing the files built there before. Each build gets a new file name,
     * so that publishing it always differs from the file published before.
     */
    private suspend fun buildDatabase(dataDirectory: File, targetDirectory: File): File = withContext(Dispatchers.IO) {
        val activities = decode(dataDirectory, ACTIVITIES_FILE, ContentActivityEntity.serializer())
        val scheduleItems = decode(dataDirectory, SCHEDULE_ITEMS_FILE, ScheduleItemEntity.serializer())
        val stages = decode(dataDirectory, STAGES_FILE, StageEntity.serializer())
        val timeSlots = decode(dataDirectory, TIME_SLOTS_FILE, TimeSlotEntity.serializer())

        targetDirectory.mkdirs()
        val oldFiles = targetDirectory.listFiles { file -> file.name.startsWith(DATABASE_FILE_PREFIX) }.orEmpty()
        val target = File(targetDirectory, DATABASE_FILE_PREFIX + System.currentTimeMillis() + DATABASE_FILE_SUFFIX)
        val database = Room.databaseBuilder(context, EventDatabase::class.java, target.absolutePath)
            // One self-contained file, without a write-ahead log beside it, for Room to copy.
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
        try {
            database.activityDao().insertAll(activities)
            database.stageDao().insertStages(stages)
            database.scheduleItemDao().insertAll(scheduleItems)
            database.timeSlotDao().insertTimeSlots(timeSlots)
        } catch (exception: Exception) {
            database.close()
            target.delete()
            throw exception
        }
        database.close()
        // The published file stays until another one replaces it: Room copies it only when the
        // rebuilt database is first opened.
        val published = EventDatabase.databaseFile.value?.name
        oldFiles.filter { published == null || !it.name.startsWith(published) }.forEach { it.delete() }
        AppContainer.log(
            AppContainer.getContainer().logger,
            "Event database built in $target: ${activities.size} activities, ${scheduleItems.size} schedule items, " +
                "${stages.size} stages, ${timeSlots.size} time slots",
        )
        target
    }

    private fun <T> decode(directory: File, name: String, serializer: KSerializer<T>): List<T> {
        val file = File(directory, name)
        if (!file.exists()) return emptyList()
        return json.decodeFromString(ListSerializer(serializer), file.readText())
    }

    companion object {
        const val ACTIVITIES_FILE = "activities.json"
        const val SCHEDULE_ITEMS_FILE = "scheduleItems.json"
        const val STAGES_FILE = "stages.json"
        const val TIME_SLOTS_FILE = "timeSlots.json"
        private const val DATABASE_FILE_PREFIX = "event-"
        private const val DATABASE_FILE_SUFFIX = ".db"
        private const val REBUILD_TIMEOUT_MILLIS = 30_000L
    }
}
