package app.theme;

import android.content.Context;
import android.content.res.AssetManager;

import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.container.Container;

import java.util.Arrays;

import app.locator.ServiceLocator;

import recipes.ContentRecipeFactory;
import recipe.assets.LorroRenRecipe;

import kotlin.Unit;

/**
 * This is the two-argument factory behind the LorroRenRecipe provider binding. It needs both a
 * Context and the ContentRecipeFactory binding to be resolvable.
 */
public final class AssetsFactory extends Lambda implements Function2 {

    public static final AssetsFactory INSTANCE = new AssetsFactory();

    public AssetsFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Container container = (Container) p1;
        FeatureParams it = (FeatureParams) p2;
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // Unlike ResourcesFactory, this dereferences the Context directly, so there is no null
        // fallback here. A null asset manager fails the check on the next line rather than inside
        // LorroRenRecipe.
        AssetManager assets = ((Context) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))))).getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "resolve<Context>().assets");
        // The ContentRecipeFactory resolved here is the singleton registered in ThemeModule.
        return new LorroRenRecipe(assets, (ContentRecipeFactory) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ContentRecipeFactory.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
