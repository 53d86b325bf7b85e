/*
 * Builds a ConcreteSyncService from seven dependencies resolved in turn from the receiving
 * container. They are ContentManager, the RunConfiguration content section, ImageLoader,
 * ContentRecipe, ImagesRecipe2, CoreRecipe and LocationConfigRecipeFactory. Every lookup uses the
 * Unit qualifier and an empty FeatureParams. AppModule registers this factory as the provider for
 * SyncService; ContentManager comes from the singleton ContentServiceFactory binding and the
 * configuration from RunConfigLoader.
 */
package injection;

import app.content.manager.ContentManager;
import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import com.allevan.core.content.initialcontent.RunConfiguration;
import content.config.LocationConfigRecipeFactory;
import content.recipe.ContentRecipe;
import app.storage.ImageLoader;
import core.images.recipe.ImagesRecipe2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import recipe.CoreRecipe;
import sync.ConcreteSyncService;

import java.util.Arrays;

/**
 * The generic type fixes invoke's signature: container plus parameters, returning the concrete
 * service.
 */
public final class SyncServiceFactory extends Lambda<ConcreteSyncService> implements Function2<Container, FeatureParams, ConcreteSyncService> {
    public static final SyncServiceFactory INSTANCE = new SyncServiceFactory();

    @Override
    public final ConcreteSyncService invoke(Container container, FeatureParams features) {
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(features, "it");
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ContentManager.class);
        Object[] copyOf = Arrays.copyOf(objArr, 0);
        // ContentManager is requested first, so a failure while building it stops every later
        // lookup.
        Object resolve = ServiceLocator.unwrap(container.get(orCreateKotlinClass, unit, new FeatureParams(copyOf)));
        Object[] objArr2 = new Object[0];
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(RunConfiguration.class);
        Object[] copyOf2 = Arrays.copyOf(objArr2, 0);
        // The content section is extracted here, before the remaining lookups, and passed on by
        // itself rather than as the whole configuration.
        RunConfiguration.Content content = ((RunConfiguration) ServiceLocator.unwrap(container.get(orCreateKotlinClass2, unit, new FeatureParams(copyOf2)))).getContent();
        Object[] objArr3 = new Object[0];
        KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(ImageLoader.class);
        Object[] copyOf3 = Arrays.copyOf(objArr3, 0);
        Object resolve2 = ServiceLocator.unwrap(container.get(orCreateKotlinClass3, unit, new FeatureParams(copyOf3)));
        Object[] objArr4 = new Object[0];
        // ContentRecipe, ImagesRecipe2, CoreRecipe and LocationConfigRecipeFactory are not among
        // the bindings AppModule registers.
        KClass orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(ContentRecipe.class);
        Object[] copyOf4 = Arrays.copyOf(objArr4, 0);
        Object resolve3 = ServiceLocator.unwrap(container.get(orCreateKotlinClass4, unit, new FeatureParams(copyOf4)));
        Object[] objArr5 = new Object[0];
        KClass orCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(ImagesRecipe2.class);
        Object[] copyOf5 = Arrays.copyOf(objArr5, 0);
        Object resolve4 = ServiceLocator.unwrap(container.get(orCreateKotlinClass5, unit, new FeatureParams(copyOf5)));
        Object[] objArr6 = new Object[0];
        KClass orCreateKotlinClass6 = Reflection.getOrCreateKotlinClass(CoreRecipe.class);
        Object[] copyOf6 = Arrays.copyOf(objArr6, 0);
        Object resolve5 = ServiceLocator.unwrap(container.get(orCreateKotlinClass6, unit, new FeatureParams(copyOf6)));
        Object[] objArr7 = new Object[0];
        KClass orCreateKotlinClass7 = Reflection.getOrCreateKotlinClass(LocationConfigRecipeFactory.class);
        Object[] copyOf7 = Arrays.copyOf(objArr7, 0);
        // Constructor arguments follow resolution order, with the last dependency resolved inline.
        return new ConcreteSyncService((ContentManager) resolve, content, (ImageLoader) resolve2, (ContentRecipe) resolve3, (ImagesRecipe2) resolve4, (CoreRecipe) resolve5, (LocationConfigRecipeFactory) ServiceLocator.unwrap(container.get(orCreateKotlinClass7, unit, new FeatureParams(copyOf7))));
    }

    /**
     * Arity 2 matches invoke.
     */
    public SyncServiceFactory() {
        super(2);
    }
}
