/*
 * Adapter that forwards the container and parameters to the wrapped factory and returns its result
 * as a ViewModel; a factory returning anything else makes the cast throw ClassCastException.
 */
package app.feature.geomap;

import androidx.lifecycle.ViewModel;

import app.registry.FeatureParams;
import app.container.Container;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class GeoMapViewModelProvider extends Lambda implements Function2 {
    /**
     * Set once in the constructor; invoke calls it on every request.
     */
    public final Function2 factory;

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        Container scope = (Container) scopeObject;
        FeatureParams parameters = (FeatureParams) parametersObject;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "params");
        return (ViewModel) factory.invoke(scope, parameters);
    }

    public GeoMapViewModelProvider(Function2 factory) {
        super(2);
        this.factory = factory;
    }
}
