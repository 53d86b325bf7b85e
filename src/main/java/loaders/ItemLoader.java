/*
 * Declares a loader that turns an item id into a flow of stages.
 */
package loaders;

import kotlinx.coroutines.flow.Flow;

import stages.Stage;

public interface ItemLoader {

    Flow<Stage> loadItem(final long itemId);
}
