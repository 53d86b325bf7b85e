/*
 * Builds a GeoMapViewModel from a container. Each invoke looks up a LocationProvider, a
 * LayoutController, a StringResolver and an Android Context, in that order. Each lookup uses the
 * Unit qualifier and an empty FeatureParams, and the unwrapped results go to
 * GeoMapViewModelConstructor. GeoMapViewModelProvider calls this and casts the result to
 * ViewModel.
 */
package app.feature.geomap;

import android.content.Context;

import app.registry.FeatureParams;
import app.locator.ServiceLocator;
import app.container.Container;
import app.localization.StringResolver;
import app.location2.LocationProvider;
import app.layout3.LayoutController;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GeoMapViewModelFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        Container scope = (Container) scopeObject;
        FeatureParams parameters = (FeatureParams) parametersObject;
        // The incoming parameters are only null-checked; each lookup below uses fresh empty
        // parameters instead.
        Intrinsics.checkNotNullParameter(scope, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        GeoMapViewModelConstructor constructor = GeoMapViewModelConstructor.INSTANCE;
        Object[] providerArguments = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Results stay typed as Object; the constructor reference casts them, so a container
        // binding of the wrong type fails there with ClassCastException.
        Object geolocationProvider = ServiceLocator.unwrap(scope.get(Reflection.getOrCreateKotlinClass(LocationProvider.class), unit, new FeatureParams(Arrays.copyOf(providerArguments, 0))));
        Object[] serviceArguments = new Object[0];
        Object locationService = ServiceLocator.unwrap(scope.get(Reflection.getOrCreateKotlinClass(LayoutController.class), unit, new FeatureParams(Arrays.copyOf(serviceArguments, 0))));
        Object[] resolverArguments = new Object[0];
        Object stringResolver = ServiceLocator.unwrap(scope.get(Reflection.getOrCreateKotlinClass(StringResolver.class), unit, new FeatureParams(Arrays.copyOf(resolverArguments, 0))));
        Object[] contextArguments = new Object[0];
        return constructor.invoke(geolocationProvider, locationService, stringResolver, ServiceLocator.unwrap(scope.get(Reflection.getOrCreateKotlinClass(Context.class), unit, new FeatureParams(Arrays.copyOf(contextArguments, 0)))));
    }

    public GeoMapViewModelFactory(kotlin.jvm.functions.Function4 constructor) {
        // Arity 2 matches invoke's container and parameters.
        super(2);
    }
}
