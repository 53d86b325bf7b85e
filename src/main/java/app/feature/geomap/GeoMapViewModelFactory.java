package app.feature.geomap;

import android.content.Context;

import app.di.definition.Parameters;
import app.di.resolution.Resolution;
import app.di.scope.DependencyScope;
import app.localization.StringResolver;
import app.location.provider.GeolocationProvider;
import app.location.service.LocationService;

import he.r_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import te.p_2;

import collection.util.m_2;
import collection.util.y_2;

/**
 * Resolves GeoMapViewModel's four dependencies from the scope and builds it through
 * GeoMapViewModelConstructor.INSTANCE.
 */
public final class GeoMapViewModelFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        Parameters parameters = (Parameters) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        GeoMapViewModelConstructor constructor = GeoMapViewModelConstructor.INSTANCE;
        Object[] providerArguments = new Object[0];
        r_2 unit = r_2.a;
        // Each dependency is resolved with an empty parameter list, in constructor argument order:
        // provider, location service, string resolver, context.
        Object geolocationProvider = Resolution.unwrap(scope.get(y_2.a(GeolocationProvider.class), unit, new Parameters(Arrays.copyOf(providerArguments, 0))));
        Object[] serviceArguments = new Object[0];
        Object locationService = Resolution.unwrap(scope.get(y_2.a(LocationService.class), unit, new Parameters(Arrays.copyOf(serviceArguments, 0))));
        Object[] resolverArguments = new Object[0];
        Object stringResolver = Resolution.unwrap(scope.get(y_2.a(StringResolver.class), unit, new Parameters(Arrays.copyOf(resolverArguments, 0))));
        Object[] contextArguments = new Object[0];
        // The context is resolved last, inside the constructor call.
        return constructor.q(geolocationProvider, locationService, stringResolver, Resolution.unwrap(scope.get(y_2.a(Context.class), unit, new Parameters(Arrays.copyOf(contextArguments, 0)))));
    }

    public GeoMapViewModelFactory(te.r_2 constructor) {
        super(2);
    }
}
