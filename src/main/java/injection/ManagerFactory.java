/*
 * Builds a RemoteOTARepository from five bindings in the receiving container: HTTPClient,
 * ImageLoader, Json, CoreConfigurationHolder and a CoroutineScope. AppModule registers it as the
 * provider for OtaRepository, which ReaderFactory then resolves. Four lookups use the Unit
 * qualifier, while the scope is looked up under a string qualifier.
 */
package injection;

import app.container.Container;
import app.locator.ServiceLocator;
import app.http.HTTPClient;
import app.registry.FeatureParams;
import app.storage.ImageLoader;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import ota.repository.RemoteOTARepository;
import recipe.CoreConfigurationHolder;

import java.util.Arrays;

/**
 * Typed as a two-argument function from container and parameters to the repository, the shape
 * passed to registerProvider.
 */
public final class ManagerFactory extends Lambda<RemoteOTARepository> implements Function2<Container, FeatureParams, RemoteOTARepository> {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    @Override
    public final RemoteOTARepository invoke(Container container, FeatureParams features) {
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(features, "it");
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(HTTPClient.class);
        Object[] copyOf = Arrays.copyOf(objArr, 0);
        // Each lookup passes a fresh empty FeatureParams, so no caller parameters reach the
        // dependencies.
        Object resolve = ServiceLocator.unwrap(container.get(orCreateKotlinClass, unit, new FeatureParams(copyOf)));
        Object[] objArr2 = new Object[0];
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(ImageLoader.class);
        Object[] copyOf2 = Arrays.copyOf(objArr2, 0);
        Object resolve2 = ServiceLocator.unwrap(container.get(orCreateKotlinClass2, unit, new FeatureParams(copyOf2)));
        Object[] objArr3 = new Object[0];
        KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(Json.class);
        Object[] copyOf3 = Arrays.copyOf(objArr3, 0);
        Object resolve3 = ServiceLocator.unwrap(container.get(orCreateKotlinClass3, unit, new FeatureParams(copyOf3)));
        Object[] objArr4 = new Object[0];
        KClass orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class);
        Object[] copyOf4 = Arrays.copyOf(objArr4, 0);
        Object resolve4 = ServiceLocator.unwrap(container.get(orCreateKotlinClass4, unit, new FeatureParams(copyOf4)));
        Object[] objArr5 = new Object[0];
        // The scope uses the "singleThreadScope" qualifier instead of Unit, which selects that
        // named CoroutineScope binding.
        KClass orCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
        Object[] copyOf5 = Arrays.copyOf(objArr5, 0);
        // Dependencies are resolved left to right in this order, and each result is cast to its
        // constructor parameter type.
        return new RemoteOTARepository((HTTPClient) resolve, (ImageLoader) resolve2, (Json) resolve3, (CoreConfigurationHolder) resolve4, (CoroutineScope) ServiceLocator.unwrap(container.get(orCreateKotlinClass5, "singleThreadScope", new FeatureParams(copyOf5))));
    }

    public ManagerFactory() {
        super(2);
    }
}
