/*
 * Declares data access for content activities: two observers that return a Flow of ContentActivity
 * values, one for all rows and one for a single id, and a suspending bulk insert that takes
 * entities and a Continuation.
 */
package contentactivity.data;

import app.content3.ContentActivity;

import com.allevan.event.contentactivity.data.database.ContentActivityEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ContentActivityDao {

    Flow<List<ContentActivity>> observeAll();

    Flow<ContentActivity> observeById(long activityId);

    Object insertAll(List<ContentActivityEntity> activities, Continuation<? super Unit> continuation);
}
