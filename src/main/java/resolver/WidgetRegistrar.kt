package resolver

import android.view.ViewGroup
import app.container.Container
import app.di.binding.Binding
import app.registry.ComponentRegistrar
import app.registry.FeatureParams
import binding.BindingKind
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.WidgetLayout

/**
 * Registers widget layouts: each layout factory is bound as a provider of WidgetLayout under the
 * widget key it draws, so WidgetResolver finds it from the key in the configuration.
 */
object WidgetRegistrar {
    /**
     * Binds [factory] (container, parent) -> layout under [widgetKey]. The lookup passes the parent
     * view as its only feature parameter.
     */
    @JvmStatic
    fun register(
        registrar: ComponentRegistrar,
        widgetKey: WidgetCollectionConfiguration.Instance.WidgetKey,
        factory: Function2<Container, ViewGroup, WidgetLayout>,
    ): Binding =
        registrar.registerProvider(WidgetLayout::class, BindingKind.PROVIDER, widgetKey) { container: Container, params: FeatureParams ->
            factory(container, params.values[0] as ViewGroup)
        }
}
