package app.route

import app.container.Container
import app.di.ComponentModule
import app.registry.ComponentRegistrar
import binding.BindingKind
import navigation.Navigator

/**
 * Binds the RouteController over the app's navigator, for the onboarding (registered with the
 * app's modules after TabBarModule, which binds the navigator).
 */
class RouteModule : ComponentModule {
    override fun setResolver(container: Container) = ComponentModule.ComponentModuleDefaults.setResolver(this, container)

    override fun register(componentRegistrar: ComponentRegistrar) {
        componentRegistrar.registerProvider(RouteController::class, BindingKind.PROVIDER, Unit) { container, _ ->
            RouteController(container.get<Navigator>())
        }
    }
}
