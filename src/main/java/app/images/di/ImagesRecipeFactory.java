/*
 * Function object that calls the ImagesRecipe2 constructor with an ImageManager, ImageLoader and
 * ImagesConfigHolder; ImagesRecipeBinding uses its shared instance after resolving those three.
 */
package app.images.di;

import app.images.ImageManager;
import app.storage.ImageLoader;

import core.images.recipe.ImagesConfigHolder;
import core.images.recipe.ImagesRecipe2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ImagesRecipeFactory extends FunctionReferenceImpl implements Function3 {
    public static final ImagesRecipeFactory instance = new ImagesRecipeFactory();

    public ImagesRecipeFactory() {
        // Arity 3 and the constructor name and signature are metadata for the referenced
        // constructor; invoke builds the object directly.
        super(3, ImagesRecipe2.class, "<init>", "<init>(Lcom/allevan/core/images/manager/ImageManager;Lcom/allevan/toolkit/storage/StorageManager;Lcom/allevan/core/images/recipe/ImagesConfigurationHolder;)V", 0);
    }


    public ImagesRecipe2 invoke(ImageManager p0, ImageLoader p1, ImagesConfigHolder p2) {
        // Each argument is null-checked, so a null from any lookup fails here with an exception
        // naming p0, p1 or p2.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new ImagesRecipe2(p0, p1, p2);
    }

    // FunctionReferenceImpl is a raw FunctionBase, so Java can only implement the raw Function3;
    // this is the bridge the Kotlin compiler makes.
    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return invoke((ImageManager) p0, (ImageLoader) p1, (ImagesConfigHolder) p2);
    }

}
