/*
 * Binding function that builds a LinksConfigurationHolder from a container receiver and feature
 * parameters; LinksModule registers it under BindingKind.SINGLETON.
 */
package app.links2;

import app.container.Container;

import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinksConfigurationHolderFactory extends Lambda implements Function2 {
    public static final LinksConfigurationHolderFactory instance = new LinksConfigurationHolderFactory();

    public LinksConfigurationHolderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        // Both arguments must be non-null, but neither is read, and each call returns a new holder
        // whose flow starts at null.
        Intrinsics.checkNotNullParameter(container, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LinksConfigurationHolder();
    }
}
