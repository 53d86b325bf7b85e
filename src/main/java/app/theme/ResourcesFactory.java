/*
 * Two-argument factory that ThemeModule registers as the singleton builder for
 * ContentRecipeFactory. It looks up the Context in the container and wraps that context's
 * Resources in a ResourcesRecipeFactory.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;

import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.container.Container;

import java.util.Arrays;

import recipe.ResourcesRecipeFactory;

import kotlin.Unit;

public final class ResourcesFactory extends Lambda implements Function2 {

    public static final ResourcesFactory INSTANCE = new ResourcesFactory();

    public ResourcesFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is the container the binding is resolved in, and p2 holds its parameters. Both must
        // be non-null or the checks below throw.
        Container container = (Container) p1;
        FeatureParams it = (FeatureParams) p2;
        Intrinsics.checkNotNullParameter(container, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // The context may be missing, in which case no resources are passed on
        Context context = (Context) container.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))).value;
        Resources resources = context != null ? context.getResources() : null;
        // The Resources, possibly null, are the only input the built factory receives here.
        return new ResourcesRecipeFactory(resources);
    }
}
