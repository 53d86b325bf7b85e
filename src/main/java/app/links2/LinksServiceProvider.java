/*
 * Provider function for the LinksRecipe binding. Given a container and feature parameters, it
 * looks up the LinksConfigurationHolder and hands it to LinksServiceFactory, which returns a new
 * LinksRecipe.
 */
package app.links2;

import kotlin.Unit;

import java.util.Arrays;

import app.registry.FeatureParams;

import app.locator.ServiceLocator;

import app.container.Container;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LinksServiceProvider extends Lambda implements Function2 {
    public LinksServiceProvider(kotlin.jvm.functions.Function1 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup uses Unit.INSTANCE and an empty FeatureParams, so the incoming params are not
        // passed on. The resolved value goes through ServiceLocator.unwrap and then the factory's
        // cast to LinksConfigurationHolder.
        return LinksServiceFactory.instance.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LinksConfigurationHolder.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
