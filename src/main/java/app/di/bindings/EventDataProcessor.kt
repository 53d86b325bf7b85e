package app.di.bindings

import java.io.File

/**
 * Takes the "Event" recipe's data folder of a content archive into the event database (the holder
 * of the event ConfigRecipe; its one implementation is ScheduleItemStore).
 */
interface EventDataProcessor {
    /**
     * Applies processed event data: the database that [processMerged] built in [dataDirectory]
     * becomes the app's event database.
     */
    suspend fun process(dataDirectory: File)

    /**
     * Processes the event data of a newly opened archive in [dataDirectory] into
     * [mergedDataDirectory], the data folder of the processed content.
     */
    suspend fun processMerged(dataDirectory: File, mergedDataDirectory: File)
}
