/*
 * Resolves an ImageManager, an ImageLoader and the ImagesConfigHolder from the container and
 * builds an ImagesRecipe2 through ImagesRecipeFactory.instance; ImagesModule registers it as the
 * provider for ImagesRecipe2.
 */
package app.images.di;

import app.container.Container;
import app.images.ImageManager;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.storage.ImageLoader;

import core.images.recipe.ImagesConfigHolder;
import core.images.recipe.ImagesRecipe2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ImagesRecipeBinding extends Lambda<ImagesRecipe2> implements Function2<Container, FeatureParams, ImagesRecipe2> {
    public ImagesRecipeBinding(Function3<? super ImageManager, ? super ImageLoader, ? super ImagesConfigHolder, ? extends ImagesRecipe2> function3) {
        // Arity 2: the container receiver and FeatureParams, as Function2 requires.
        super(2);
    }

    @Override
    public ImagesRecipe2 invoke(Container $this$null, FeatureParams it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // All three lookups pass Unit and a new empty FeatureParams; the incoming FeatureParams is
        // not forwarded. The factory then rejects a null for any of the three, so each lookup must
        // yield a value.
        return ImagesRecipeFactory.instance.invoke((ImageManager) ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(ImageManager.class), Unit.INSTANCE, new FeatureParams(new Object[0]))), (ImageLoader) ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), Unit.INSTANCE, new FeatureParams(new Object[0]))), (ImagesConfigHolder) ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(ImagesConfigHolder.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
