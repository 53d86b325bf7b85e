package injection;

import app.container.Container;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.registry.FeatureParams;
import com.allevan.core.content.initialcontent.RunConfiguration;
import core.images.ImageLoader;
import json.JsonDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Arrays;

/**
 * Produces RunConfiguration by decoding content/runConfig.json, located through
 * ImageLoader.fileFor, with the shared JsonDecoder.json instance.
 */
public final class RunConfigLoader extends Lambda implements Function2<Container, FeatureParams, RunConfiguration> {
    public static final RunConfigLoader INSTANCE = new RunConfigLoader();

    @Override
    public final RunConfiguration invoke(Container container, FeatureParams features) {
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(features, "it");
        RunConfiguration.Companion companion = RunConfiguration.Companion;
        // Resolved from the application-wide container rather than the receiving one
        Container appContainer = AppContainer.getContainer();
        Unit unit = Unit.INSTANCE;
        Object[] objArr = new Object[0];
        // ImageLoader must be bound in the application container; AppModule does not bind it.
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ImageLoader.class);
        Object[] copyOf = Arrays.copyOf(objArr, 0);
        // Read or decode failures are not caught here and reach whoever resolves RunConfiguration.
        // Null with mask 1 leaves the optional readText argument at its default.
        return (RunConfiguration) JsonDecoder.json.decode(companion.serializer(), ServiceLocator.readText$default(((ImageLoader) ServiceLocator.unwrap(appContainer.get(orCreateKotlinClass, unit, new FeatureParams(copyOf)))).fileFor("content/runConfig.json"), null, 1));
    }

    public RunConfigLoader() {
        super(2);
    }
}
