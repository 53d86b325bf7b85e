/*
 * Builds a ConcreteContentStore from an ArchiveExtractor, an ImageLoader and a RunConfiguration
 * resolved from the receiving container, each with the Unit qualifier and empty parameters. Only
 * the configuration's content section is passed on. AppModule registers this factory as the
 * provider for ContentStore, so resolving a ContentStore also resolves ArchiveExtractor through
 * ZipClientProvider and RunConfiguration through RunConfigLoader.
 */
package injection;

import app.content.manager.ConcreteContentStore;
import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import archive.ArchiveExtractor;
import com.allevan.core.content.initialcontent.RunConfiguration;
import app.storage.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Arrays;

public final class ContentProviderFactory extends Lambda<ConcreteContentStore> implements Function2<Container, FeatureParams, ConcreteContentStore> {
    /**
     * A single shared instance that is handed to the registrar.
     */
    public static final ContentProviderFactory INSTANCE = new ContentProviderFactory();

    @Override
    public final ConcreteContentStore invoke(Container container, FeatureParams features) {
        // The string arguments only label the exception thrown when either argument is null.
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(features, "it");
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ArchiveExtractor.class);
        Object[] copyOf = Arrays.copyOf(objArr, 0);
        // unwrap is applied to each container lookup before the result is cast to the
        // constructor's parameter type.
        Object resolve = ServiceLocator.unwrap(container.get(orCreateKotlinClass, unit, new FeatureParams(copyOf)));
        Object[] objArr2 = new Object[0];
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(ImageLoader.class);
        Object[] copyOf2 = Arrays.copyOf(objArr2, 0);
        Object resolve2 = ServiceLocator.unwrap(container.get(orCreateKotlinClass2, unit, new FeatureParams(copyOf2)));
        Object[] objArr3 = new Object[0];
        KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(RunConfiguration.class);
        Object[] copyOf3 = Arrays.copyOf(objArr3, 0);
        return new ConcreteContentStore((ArchiveExtractor) resolve, (ImageLoader) resolve2, ((RunConfiguration) ServiceLocator.unwrap(container.get(orCreateKotlinClass3, unit, new FeatureParams(copyOf3)))).getContent());
    }

    /**
     * Arity 2 matches the container and parameter arguments of invoke.
     */
    public ContentProviderFactory() {
        super(2);
    }
}
