/*
 * Produces the RunConfiguration by reading a JSON file located through the ImageLoader and
 * decoding it with the default Json instance and the generated serializer. AppModule registers it
 * as the provider for RunConfiguration. The content, sync and OTA factories resolve that binding
 * to read its content section.
 */
package injection;

import app.container.Container;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.registry.FeatureParams;
import com.allevan.core.content.initialcontent.RunConfiguration;
import app.storage.ImageLoader;
import kotlinx.serialization.json.Json;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Arrays;

public final class RunConfigLoader extends Lambda<RunConfiguration> implements Function2<Container, FeatureParams, RunConfiguration> {
    public static final RunConfigLoader INSTANCE = new RunConfigLoader();

    @Override
    public final RunConfiguration invoke(Container container, FeatureParams features) {
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(features, "it");
        // The companion supplies the serializer that decodeFromString needs.
        RunConfiguration.Companion companion = RunConfiguration.Companion;
        // Resolved from the application-wide container rather than the receiving one
        Container appContainer = AppContainer.getContainer();
        Unit unit = Unit.INSTANCE;
        Object[] objArr = new Object[0];
        // ImageLoader is looked up with the Unit qualifier and empty parameters. Its fileFor maps
        // the relative path "content/runConfig.json" to the file that is read.
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ImageLoader.class);
        Object[] copyOf = Arrays.copyOf(objArr, 0);
        // Read or decode failures are not caught here and reach whoever resolves RunConfiguration.
        // The file is read with readText's default charset, UTF-8.
        return (RunConfiguration) Json.Default.decodeFromString(companion.serializer(), FilesKt.readText(((ImageLoader) ServiceLocator.unwrap(appContainer.get(orCreateKotlinClass, unit, new FeatureParams(copyOf)))).fileFor("content/runConfig.json"), Charsets.UTF_8));
    }

    public RunConfigLoader() {
        super(2);
    }
}
