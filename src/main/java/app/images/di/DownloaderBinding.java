/*
 * Resolves the four collaborators of an ImageManager from the container and builds the manager
 * through ImageDownloaderFactory.instance, so that ImagesModule can register the result as the
 * provider for ImageManager. All lookups happen inside invoke, so creating the binding resolves
 * nothing.
 */
package app.images.di;

import app.container.Container;
import app.http.HTTPClient;
import app.images.ImageDirectories;
import app.images.ImageManager;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.zip.Unzipper;

import com.allevan.core.content.initialcontent.RunConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DownloaderBinding extends Lambda<ImageManager> implements Function2<Container, FeatureParams, ImageManager> {
    public DownloaderBinding(Function4<? super Unzipper, ? super HTTPClient, ? super ImageDirectories, ? super RunConfiguration, ? extends ImageManager> function4) {
        // Arity 2 matches Function2: the container receiver and the FeatureParams.
        super(2);
    }

    @Override
    public ImageManager invoke(Container $this$null, FeatureParams it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Looks up Unzipper, HTTPClient, ImageDirectories and RunConfiguration in that order, each
        // by its Kotlin class with Unit and an empty FeatureParams, unwraps and casts each result,
        // and hands all four to the factory in the constructor's order.
        return ImageDownloaderFactory.instance.invoke((Unzipper) ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(Unzipper.class), Unit.INSTANCE, new FeatureParams(new Object[0]))), (HTTPClient) ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(HTTPClient.class), Unit.INSTANCE, new FeatureParams(new Object[0]))), (ImageDirectories) ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(ImageDirectories.class), Unit.INSTANCE, new FeatureParams(new Object[0]))), (RunConfiguration) ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
