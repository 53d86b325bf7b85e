package app.feature.geomap;

/**
 * The name maps.MapsModule registers the geo map's module under (GeoMapModule: the "Maps.GeoMap"
 * feature and the geo map's view model).
 */
public final class GeoMapFeatureModule extends GeoMapModule {
}
