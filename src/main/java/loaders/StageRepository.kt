package loaders

import kotlinx.coroutines.flow.Flow
import stages.Stage

/**
 * The stages of the event, by id: the name the event bindings resolve; the view models take it as
 * its older name [ItemLoader].
 */
interface StageRepository : ItemLoader {
    /** Emits null while no stage has this id. */
    override fun loadItem(itemId: Long): Flow<Stage?>

    /** The stage with this id ([loadItem]). */
    fun get(itemId: Long): Flow<Stage?> = loadItem(itemId)
}
