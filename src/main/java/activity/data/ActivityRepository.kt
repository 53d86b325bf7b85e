package activity.data

import app.content3.ContentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The event's activities, from the event database.
 */
interface ActivityRepository {
    /** The activity with this id; waits until one is stored under it. */
    fun getActivityById(activityId: Long): Flow<ContentActivity?>

    /** The activity with this id, once one is stored under it (nulls skipped). */
    fun getActivity(activityId: Long): Flow<ContentActivity> = getActivityById(activityId).filterNotNull()

    /** All activities, once for each database. */
    fun getActivities(): Flow<List<ContentActivity>>
}
