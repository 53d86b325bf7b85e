package core.module

import android.content.Context
import app.container.Container
import app.di.ComponentModule
import app.localization.LocaleStringResolver
import app.localization.StringResolver
import app.localization.store.ResourceLocaleStore
import app.maps2.AppContainer
import app.networking.SignatureGenerator
import app.registry.ComponentRegistrar
import app.secrets.SecretService
import binding.BindingKind
import com.allevan.core.localstorage.LocalStorage
import content.recipe.ContentRecipe
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import storage.config.RemoteStateStore
import sync.SyncService

/**
 * The core content module (registered by app.modules.AppModule): binds the Core.Localization
 * recipe that [SyncService] takes, the core scope's [RemoteStateStore] (on the app's local
 * storage), the string resolver (over [ResourceLocaleStore]), the app's named secrets (the assets' secrets.json, an object of name to value) and the
 * request signer, and starts the sync once every module is registered.
 */
class CoreModule : ComponentModule {
    override fun register(componentRegistrar: ComponentRegistrar) {
        componentRegistrar.registerProvider(ContentRecipe::class, BindingKind.SINGLETON, Unit) { _, _ -> ContentRecipe() }
        componentRegistrar.registerProvider(RemoteStateStore::class, BindingKind.PROVIDER, Unit) { container, _ ->
            RemoteStateStore(container.get<LocalStorage>().storage)
        }
        componentRegistrar.registerProvider(StringResolver::class, BindingKind.SINGLETON, Unit) { container, _ ->
            val context = container.get<Context>()
            LocaleStringResolver(context, ResourceLocaleStore(context, container.get<ContentRecipe>()))
        }
        // The web-view feature asks for the same string resolver as its LocalizationService.
        componentRegistrar.registerProvider(app.localization.LocalizationService::class, BindingKind.PROVIDER, Unit) { container, _ ->
            container.get<StringResolver>() as LocaleStringResolver
        }
        componentRegistrar.registerProvider(SecretService::class, BindingKind.SINGLETON, Unit) { container, _ ->
            val assets = container.get<Context>().assets
            val names = if (assets.list("")?.contains(SECRETS) == true) assets.open(SECRETS).reader().use { it.readText() } else "{}"
            SecretService(Json.parseToJsonElement(names).jsonObject.mapValues { it.value.jsonPrimitive.content })
        }
        componentRegistrar.registerProvider(SignatureGenerator::class, BindingKind.PROVIDER, Unit) { _, _ -> SignatureGenerator() }
    }

    private companion object {
        const val SECRETS = "secrets.json"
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
