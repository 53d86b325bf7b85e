package activity.data

import app.content3.ContentActivity
import kotlinx.coroutines.flow.Flow

/**
 * The event's activities, from the event database.
 */
interface ActivityRepository {
    /** The activity with this id; waits until one is stored under it. */
    fun getActivityById(activityId: Long): Flow<ContentActivity?>

    /** All activities, once for each database. */
    fun getActivities(): Flow<List<ContentActivity>>
}
