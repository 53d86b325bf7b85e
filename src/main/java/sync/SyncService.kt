package sync

/**
 * Keeps the app's content in step: registers the core recipes (Core, Core.Images, Core.Location,
 * Core.Localization) with the content manager and makes sure the content that ships with the app
 * (the run configuration's content) is opened, processed and applied. Started once at start-up by
 * core.module.CoreModule.
 */
interface SyncService {
    /** Registers the core recipes now and syncs the shipped content in the background. */
    fun start()

    /** Processes the shipped content when it is not yet known, then applies the content to apply. */
    suspend fun sync()
}
