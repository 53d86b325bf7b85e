package injection;

import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.zip.ZipClient;
import archive.ZipArchiveExtractor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

/**
 * Supplies the ArchiveExtractor binding by resolving a ZipClient and passing it to
 * ZipClientFactory.
 */
public final class ZipClientProvider extends Lambda<ZipArchiveExtractor> implements Function2<Container, FeatureParams, ZipArchiveExtractor> {
    public ZipClientProvider(Function1 function1) {
        super(2);
    }

    @Override
    public ZipArchiveExtractor invoke(Container container, FeatureParams featureParams) {
        // A null ZipClient from the container fails ZipClientFactory's parameter check.
        return (ZipArchiveExtractor) ZipClientFactory.INSTANCE.invoke((ZipClient) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(ZipClient.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
