/*
 * Provider function that the registry calls with a container and parameters; it casts both, checks
 * them for null, and returns a new GeoMapFeature on every call without using either value.
 */
package app.feature.geomap;

import app.registry.FeatureParams;
import app.container.Container;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class GeoMapFeatureFactory extends Lambda implements Function2 {
    public static final GeoMapFeatureFactory INSTANCE = new GeoMapFeatureFactory();

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        Container scope = (Container) scopeObject;
        FeatureParams parameters = (FeatureParams) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new GeoMapFeature();
    }

    public GeoMapFeatureFactory() {
        // Arity 2 matches the two arguments invoke takes.
        super(2);
    }
}
