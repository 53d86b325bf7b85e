package app.feature.geomap;

import app.di.definition.Parameters;
import app.di.scope.DependencyScope;

import kotlin.jvm.internal.Intrinsics;

import te.p_2;

import collection.util.m_2;

/**
 * Each call returns a new GeoMapFeature, and scope and parameters are only null-checked.
 */
public final class GeoMapFeatureFactory extends m_2 implements p_2 {
    public static final GeoMapFeatureFactory INSTANCE = new GeoMapFeatureFactory();

    @Override
    public Object i(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        Parameters parameters = (Parameters) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new GeoMapFeature();
    }

    public GeoMapFeatureFactory() {
        super(2);
    }
}
