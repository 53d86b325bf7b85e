package app.geomap.ui;

import android.content.Context;

import app.geomap.MapLocationViewModel;
import app.layout3.LayoutController;
import app.localization.StringResolver;
import app.location2.LocationProvider;

/**
 * The name the geo map's module binds its view model under (MapLocationViewModel: the location
 * request and denied dialogs of the geo map).
 */
public final class GeoMapViewModel extends MapLocationViewModel {
    public GeoMapViewModel(LocationProvider locationProvider, LayoutController layoutController, StringResolver stringResolver, Context context) {
        super(locationProvider, layoutController, stringResolver, context);
    }
}
