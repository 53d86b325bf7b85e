/*
 * Exposes stored activities as flows: each public method wraps the provider's database flow in a
 * private Flow, and that Flow's collect takes one value from the DAO for each database the
 * provider emits and passes it downstream. Later DAO updates are not forwarded, because first()
 * stops observing after one value; a new value appears only when the provider emits another
 * database.
 */
package activity.data

import app.content3.ContentActivity
import app.event.database.EventDatabaseProvider
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class DatabaseActivityRepository(private val databaseProvider: EventDatabaseProvider) : ActivityRepository {

  override fun getActivityById(activityId: Long): Flow<ContentActivity?> {
    return ActivityFlow(databaseProvider.getDatabase(), activityId)
  }

  override fun getActivities(): Flow<List<ContentActivity>> {
    return ActivityListFlow(databaseProvider.getDatabase())
  }

  private class ActivityFlow(
    private val databaseFlow: Flow<EventDatabase>,
    private val id: Long
  ) : Flow<ContentActivity?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ContentActivity?>) {
      databaseFlow.collect { database ->
        // Waits for the first non-null activity stored under this id
        val activity = database.activityDao().observeById(id).filterNotNull().first()

        collector.emit(activity)
      }
    }
  }

  private class ActivityListFlow(
    private val databaseFlow: Flow<EventDatabase>
  ) : Flow<List<ContentActivity>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<ContentActivity>>) {
      // Unlike the by-id flow, no null filter is applied here, so the DAO's first list, empty or
      // not, is emitted as it is.
      databaseFlow.collect { database ->
        val activities = database.activityDao().observeAll().first()

        collector.emit(activities)
      }
    }
  }
}
