/*
 * Provider function that returns a new EmptyImageLoader and uses neither the container nor the
 * parameters. ServicesModule falls back to it for ImageLoader when it has no Context.
 */
package app.di;

import app.container.Container;
import app.storage.EmptyImageLoader;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyServiceFactory extends Lambda implements Function2 {

    public static final EmptyServiceFactory Instance = new EmptyServiceFactory();

    public EmptyServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Container it = (Container) receiver;
        FeatureParams args = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(it, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(args, "it");
        // Needs no Context, which is why it can stand in when none was supplied.
        return new EmptyImageLoader();
    }

}
