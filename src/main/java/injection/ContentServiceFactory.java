/*
 * Builds a ConcreteContentManager from the ContentStore, LocalStorage and RunConfiguration content
 * resolved from the receiving container, each with the Unit qualifier and empty parameters.
 * AppModule binds it as SINGLETON for ContentManager, and the ContentStore it needs comes from
 * ContentProviderFactory. ReaderFactory and SyncServiceFactory resolve this ContentManager in
 * turn.
 */
package injection;

import app.content.manager.ConcreteContentManager;
import app.content.manager.ContentStore;
import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import com.allevan.core.content.initialcontent.RunConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import com.allevan.core.localstorage.LocalStorage;

import java.util.Arrays;

public final class ContentServiceFactory extends Lambda<ConcreteContentManager> implements Function2<Container, FeatureParams, ConcreteContentManager> {
    public static final ContentServiceFactory INSTANCE = new ContentServiceFactory();

    @Override
    public final ConcreteContentManager invoke(Container container, FeatureParams features) {
        // The labels name the receiver and the lambda parameter in the null-check exception
        // message.
        Intrinsics.checkNotNullParameter(container, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(features, "it");
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ContentStore.class);
        Object[] copyOf = Arrays.copyOf(objArr, 0);
        // Lookups run in argument order, so a failure resolving ContentStore stops before
        // LocalStorage is requested.
        Object resolve = ServiceLocator.unwrap(container.get(orCreateKotlinClass, unit, new FeatureParams(copyOf)));
        Object[] objArr2 = new Object[0];
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(LocalStorage.class);
        Object[] copyOf2 = Arrays.copyOf(objArr2, 0);
        Object resolve2 = ServiceLocator.unwrap(container.get(orCreateKotlinClass2, unit, new FeatureParams(copyOf2)));
        Object[] objArr3 = new Object[0];
        KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(RunConfiguration.class);
        Object[] copyOf3 = Arrays.copyOf(objArr3, 0);
        // Only the content section of the configuration is passed on, not the whole
        // RunConfiguration.
        return new ConcreteContentManager((ContentStore) resolve, (LocalStorage) resolve2, ((RunConfiguration) ServiceLocator.unwrap(container.get(orCreateKotlinClass3, unit, new FeatureParams(copyOf3)))).getContent());
    }

    /**
     * Declares two parameters, matching invoke.
     */
    public ContentServiceFactory() {
        super(2);
    }
}
