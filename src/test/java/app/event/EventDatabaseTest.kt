/*
 * Builds four JSON source files in a temporary folder and loads them into the started app's
 * database. ScheduleItemStore.processMerged copies the source into an output folder, and process
 * then reads that output folder. The data is read back through the Database*Repository classes
 * over the same DatabaseHelper. A second, smaller data set is then merged into the same output
 * folder and processed, and it must replace the first set rather than add to it.
 */
package app.event

import activity.data.DatabaseActivityRepository
import app.di.bindings.ScheduleItemStore
import app.di.bindings.ScheduleItemSource
import app.event.database.DatabaseHelper
import app.maps2.AppContainer
import app.scheduleitem.DatabaseScheduleItemRepository
import app.timeslot.DatabaseTimeSlotRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loaders.DatabaseStageRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EventDatabaseTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * Every schedule item points at activity 1. Item 10 has stage 7 and the only time slot; item
     * 11 has no stage.
     */
    private fun data(dir: File, names: List<String>) {
        dir.mkdirs()
        // mapIndexed numbers the ids from i + 1, so ["A", "B", "C"] gets ids 1, 2 and 3. The
        // prefix and postfix wrap the objects in a JSON array.
        File(dir, "activities.json").writeText(names.mapIndexed { i, n -> """{"id":${i + 1},"name":"$n","photos":["a.png"]}""" }.joinToString(",", "[", "]"))
        File(dir, "stages.json").writeText("""[{"id":7,"name":"Main stage","photos":[]}]""")
        File(dir, "scheduleItems.json").writeText("""[{"id":10,"activityId":1,"stageId":7,"name":"S1","photos":[]},{"id":11,"activityId":1,"name":"S2","photos":[]}]""")
        File(dir, "timeSlots.json").writeText("""[{"id":100,"scheduleItemId":10,"dayOfEvent":"2026-12-16T00:00:00+01:00","startDate":"2026-12-16T10:00:00+01:00","endDate":"2026-12-16T11:00:00+01:00"}]""")
    }

    @Test fun contentFillsTheDatabaseAndANewerArchiveReplacesIt() = runBlocking {
        // The started app's database and the store that the Event recipe fills it with.
        val helper = AppContainer.resolve<DatabaseHelper>()
        // processMerged and process belong to ScheduleItemStore. If the resolved source were any
        // other type, this cast would throw ClassCastException.
        val store = AppContainer.resolve<ScheduleItemSource>() as ScheduleItemStore
        val tmp = folder.root
        data(File(tmp, "src/data"), listOf("A", "B", "C"))
        store.processMerged(File(tmp, "src/data"), File(tmp, "out/data"))
        store.process(File(tmp, "out/data"))
        val acts = DatabaseActivityRepository(helper).getActivities().first()
        assertEquals(listOf("A", "B", "C"), acts.map { it.name })
        assertEquals("A", DatabaseActivityRepository(helper).getActivityById(1).first()!!.name)
        val items = DatabaseScheduleItemRepository(helper).getSchedule(1).first()
        // Items 10 and 11 both reference activity 1, so the schedule holds 2 items, including the
        // one that has no stage.
        assertEquals(2, items.size)
        assertEquals("Main stage", DatabaseStageRepository(helper).loadItem(7).first()!!.name)
        val slot = DatabaseTimeSlotRepository(helper).getTimeSlotForScheduleItem(10).first()!!
        // The startDate is "10:00+01:00", and the expected hour is 10, the hour as written in the
        // string.
        assertEquals(10, slot.start!!.hour)
        data(File(tmp, "src2/data"), listOf("X", "Y"))
        // The output folder is the same as in the first run. After processing, only X and Y
        // remain, so activity C (id 3) from the first set is gone.
        store.processMerged(File(tmp, "src2/data"), File(tmp, "out/data"))
        store.process(File(tmp, "out/data"))
        assertEquals(listOf("X", "Y"), DatabaseActivityRepository(helper).getActivities().first().map { it.name })
    }
}
