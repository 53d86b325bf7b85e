/*
 * Builds a ConcreteOTAManager from the OtaRepository, ContentManager and RunConfiguration content
 * resolved from the receiving container. AppModule registers it as the provider for OtaManager.
 * One resolution therefore pulls in ManagerFactory's repository, the singleton ContentManager and
 * RunConfigLoader's parsed configuration.
 */
package injection;

import app.content.manager.ContentManager;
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
import ota.ConcreteOTAManager;
import ota.repository.OtaRepository;

import java.util.Arrays;

public final class ReaderFactory extends Lambda<ConcreteOTAManager> implements Function2<Container, FeatureParams, ConcreteOTAManager> {
    public static final ReaderFactory INSTANCE = new ReaderFactory();

    @Override
    public final ConcreteOTAManager invoke(Container container, FeatureParams features) {
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(features, "it");
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(OtaRepository.class);
        Object[] copyOf = Arrays.copyOf(objArr, 0);
        // OtaRepository is resolved first, so its own five dependencies are built before
        // ContentManager is requested.
        Object resolve = ServiceLocator.unwrap(container.get(orCreateKotlinClass, unit, new FeatureParams(copyOf)));
        Object[] objArr2 = new Object[0];
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(ContentManager.class);
        Object[] copyOf2 = Arrays.copyOf(objArr2, 0);
        Object resolve2 = ServiceLocator.unwrap(container.get(orCreateKotlinClass2, unit, new FeatureParams(copyOf2)));
        Object[] objArr3 = new Object[0];
        KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(RunConfiguration.class);
        Object[] copyOf3 = Arrays.copyOf(objArr3, 0);
        // Only getContent of the configuration reaches the manager.
        return new ConcreteOTAManager((OtaRepository) resolve, (ContentManager) resolve2, ((RunConfiguration) ServiceLocator.unwrap(container.get(orCreateKotlinClass3, unit, new FeatureParams(copyOf3)))).getContent());
    }

    public ReaderFactory() {
        // Arity 2: the container and the parameters.
        super(2);
    }
}
