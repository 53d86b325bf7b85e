package app.maps2

import app.container.Container
import app.di.ComponentModule
import app.registry.ComponentRegistrar

/**
 * The maps features' module, registered by maps.MapsModule beside the geo map's module: the place
 * for the location detail feature (com.allevan.maps.locationdetail.LocationDetailParams, the
 * location_detail_fragment binding in locationdetail/; "Maps.LocationDetail" in issue 16). The tree
 * has no decoder, fragment or view model for that feature yet, so this module binds nothing so far.
 */
class MapsFeatureModule : ComponentModule {
    override fun setResolver(container: Container) = ComponentModule.ComponentModuleDefaults.setResolver(this, container)

    override fun register(componentRegistrar: ComponentRegistrar) {}
}
