package app.feature.geomap;

import androidx.lifecycle.f0_2;

import app.di.definition.Parameters;
import app.di.scope.DependencyScope;

import kotlin.jvm.internal.Intrinsics;

import te.p_2;

import collection.util.m_2;

/**
 * Delegates to the wrapped factory and casts the result to f0_2.
 */
public final class GeoMapViewModelProvider extends m_2 implements p_2 {
    public final p_2 factory;

    @Override
    public Object i(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        Parameters parameters = (Parameters) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "params");
        // A result of another type fails here with ClassCastException.
        return (f0_2) factory.i(scope, parameters);
    }

    public GeoMapViewModelProvider(p_2 factory) {
        super(2);
        this.factory = factory;
    }
}
