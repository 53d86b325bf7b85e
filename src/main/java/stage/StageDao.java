/*
 * Declares storing a list of stages as a suspend call and observing one stage by id as a flow.
 */
package stage;

import com.allevan.event.stage.data.StageEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

public interface StageDao {

    Object insertStages(List<StageEntity> stages, Continuation<? super Unit> continuation);

    Flow<StageEntity> observeStage(long id);
}
