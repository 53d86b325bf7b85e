package app.maps2

import app.container.Container
import app.di.ComponentModule
import app.registry.ComponentRegistrar
import app.ui.fragment.FragmentUtils
import com.allevan.maps.locationdetail.LocationDetailDecoder

/**
 * The maps features' module, registered by maps.MapsModule beside the geo map's module: binds the
 * location detail feature ("Maps.LocationDetail", where a geo map pin's tap route leads) under its
 * key, as the feature resolver looks it up.
 */
class MapsFeatureModule : ComponentModule {
    override fun setResolver(container: Container) = ComponentModule.ComponentModuleDefaults.setResolver(this, container)

    override fun register(componentRegistrar: ComponentRegistrar) {
        FragmentUtils.bindFeatureProvider(componentRegistrar, LocationDetailDecoder.KEY) { _, _ -> LocationDetailDecoder() }
    }
}
