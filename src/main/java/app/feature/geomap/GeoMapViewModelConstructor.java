/*
 * Callable reference to the four-argument GeoMapViewModel constructor. invoke casts the untyped
 * arguments in the order location provider, layout controller, string resolver, context, and
 * builds a new view model from them.
 */
package app.feature.geomap;

import android.content.Context;

import app.geomap.ui.GeoMapViewModel;
import app.localization.StringResolver;
import app.location2.LocationProvider;
import app.layout3.LayoutController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GeoMapViewModelConstructor extends FunctionReferenceImpl implements Function4 {
    public static final GeoMapViewModelConstructor INSTANCE = new GeoMapViewModelConstructor();

    @Override
    public Object invoke(Object providerObject, Object serviceObject, Object resolverObject, Object contextObject) {
        LocationProvider geolocationProvider = (LocationProvider) providerObject;
        LayoutController locationService = (LayoutController) serviceObject;
        StringResolver stringResolver = (StringResolver) resolverObject;
        Context context = (Context) contextObject;
        // Only the first argument is null-checked; the other three are passed on as cast, so a
        // wrong type fails with ClassCastException above.
        Intrinsics.checkNotNullParameter(geolocationProvider, "p0");
        return new GeoMapViewModel(geolocationProvider, locationService, stringResolver, context);
    }

    public GeoMapViewModelConstructor() {
        // Arity 4 matches invoke; the owner class, member name and descriptor are the metadata
        // this reference reports about its target.
        super(4, GeoMapViewModel.class, "<init>",
                "<init>(Lcom/allevan/core/location/provider/GeolocationProvider;Lcom/allevan/core/location/service/LocationService;Lcom/allevan/core/localization/service/LocalizationService;Landroid/content/Context;)V",
                0);
    }
}
