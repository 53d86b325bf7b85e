/*
 * Wires the remote-state dispatcher into the component registry: one singleton binding builds it
 * from the container's configuration holder, HTTP client, Json and scope, and the aliases below
 * resolve to it.
 */
package remotestate.dispatch

import app.container.Container
import app.di.ComponentModule
import app.http.HTTPClient
import app.registry.ComponentRegistrar
import binding.BindingKind
import com.allevan.core.remotestate.CMSRemoteStateDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import recipe.CoreConfigurationHolder

/**
 * Binds the one [CMSRemoteStateDispatcher] under both names callers look it up by
 * ([RemoteStateDispatcher] and com.allevan.core.remotestate.RemoteStateDispatcher); its loops run
 * on the "singleThreadScope".
 */
class RemoteStateDispatchModule : ComponentModule {
    override fun register(componentRegistrar: ComponentRegistrar) {
        // SINGLETON, so the dispatcher is built once; the scope is looked up by its
        // "singleThreadScope" name rather than as the default CoroutineScope.
        componentRegistrar.registerProvider(CMSRemoteStateDispatcher::class, BindingKind.SINGLETON, Unit) { container, _ ->
            CMSRemoteStateDispatcher(container.get<CoreConfigurationHolder>(), container.get<HTTPClient>(), container.get<Json>(), container.get<CoroutineScope>("singleThreadScope"))
        }
        for (type in listOf(RemoteStateDispatcher::class, com.allevan.core.remotestate.RemoteStateDispatcher::class)) {
            // PROVIDER runs on each lookup, but it only fetches the singleton, so both interface
            // types return that same instance.
            componentRegistrar.registerProvider(type, BindingKind.PROVIDER, Unit) { container, _ -> container.get<CMSRemoteStateDispatcher>() }
        }
    }

    override fun setResolver(container: Container) = ComponentModule.ComponentModuleDefaults.setResolver(this, container)
}
