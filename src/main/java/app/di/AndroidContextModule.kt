package app.di

import android.app.Application
import app.container.Container
import app.registry.ComponentRegistrar

/**
 * The module of what comes with the Android application: registers [ServicesModule] with it, which
 * binds the application Context, the storage manager, OkHttp/HTTPClient, the Unzipper and Json.
 */
class AndroidContextModule(private val application: Application) : ComponentModule {
    override fun register(componentRegistrar: ComponentRegistrar) {
        componentRegistrar.registerModules(ServicesModule(application))
    }

    override fun setResolver(container: Container) = ComponentModule.ComponentModuleDefaults.setResolver(this, container)
}
