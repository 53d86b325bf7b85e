package core.module

import app.container.Container
import app.di.ComponentModule
import app.maps2.AppContainer
import app.registry.ComponentRegistrar
import binding.BindingKind
import content.recipe.ContentRecipe
import sync.SyncService

/**
 * The core content module (registered by app.modules.AppModule): binds the Core.Localization
 * recipe that [SyncService] takes, and starts the sync once every module is registered.
 */
class CoreModule : ComponentModule {
    override fun register(componentRegistrar: ComponentRegistrar) {
        componentRegistrar.registerProvider(ContentRecipe::class, BindingKind.SINGLETON, Unit) { _, _ -> ContentRecipe() }
    }

    /** Starts the [SyncService]; a content setup that cannot be built is logged and the app goes on without it. */
    override fun setResolver(container: Container) {
        try {
            container.get<SyncService>().start()
        } catch (e: Exception) {
            AppContainer.logError(container.logger, "Content sync could not start", e)
        }
    }
}
