package app.di.bindings

import java.io.File

/**
 * Imports the "Event" recipe's data folder into the event database (see content.config.ConfigRecipe):
 * [processMerged] while the content is processed (opened data folder into the processed one),
 * [process] when it is applied.
 */
interface EventDataProcessor {
    suspend fun process(dataDir: File)

    suspend fun processMerged(sourceDir: File, mergedDir: File)
}
