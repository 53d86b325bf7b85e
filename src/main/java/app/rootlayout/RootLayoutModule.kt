package app.rootlayout

import app.container.Container
import app.di.ComponentModule
import app.registry.ComponentRegistrar
import binding.BindingKind
import kotlinx.coroutines.flow.StateFlow

/**
 * The root layout's bindings: the one root view configuration holder (filled by the root view
 * recipe, read by the root set-up), a controller for each activity that shows the root, and the
 * root fragment as the StateFlow the feature navigator is built with (FeatureNavigatorDefinition).
 */
class RootLayoutModule : ComponentModule {
    override fun setResolver(container: Container) = ComponentModule.ComponentModuleDefaults.setResolver(this, container)

    override fun register(componentRegistrar: ComponentRegistrar) {
        componentRegistrar.registerProvider(RootViewConfigurationHolder::class, BindingKind.SINGLETON, Unit) { _, _ -> RootViewConfigurationHolder() }
        componentRegistrar.registerProvider(RootLayoutController::class, BindingKind.PROVIDER, Unit) { _, _ -> RootLayoutController() }
        componentRegistrar.registerProvider(StateFlow::class, BindingKind.SINGLETON, Unit) { _, _ -> RootLayout.rootUniqueFeature }
    }
}
