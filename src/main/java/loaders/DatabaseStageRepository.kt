/*
 * Maps the stage row observed through the event database to a Stage, emitting null while no row
 * matches the given id.
 */
package loaders

import app.event.database.EventDatabaseProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import stages.Stage

class DatabaseStageRepository(private val database: EventDatabaseProvider) : StageRepository {
    override fun loadItem(id: Long): Flow<Stage?> {
        // flatMapMerge keeps earlier observations running, so each database emission adds a stage
        // query merged into one stream.
        return database.getDatabase().flatMapMerge { eventDatabase ->
            eventDatabase.stageDao().observeStage(id)
        }.map { stageModel ->
            if (stageModel == null) {
                null
            } else {
                Stage(
                    stageModel.id,
                    stageModel.name,
                    stageModel.subtitle,
                    stageModel.photos,
                )
            }
        }
    }
}
