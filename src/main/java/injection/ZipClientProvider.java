/*
 * Adapts ZipClientFactory to the two-argument provider shape by resolving an Unzipper from the
 * container and passing it through ZipClientFactory.INSTANCE.
 */
package injection;

import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.zip.Unzipper;
import archive.ConcreteContentArchiveOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

public final class ZipClientProvider extends Lambda<ConcreteContentArchiveOpener> implements Function2<Container, FeatureParams, ConcreteContentArchiveOpener> {
    public ZipClientProvider(Function1 function1) {
        super(2);
    }

    /**
     * Unzipper is looked up with the Unit qualifier and empty parameters, and the factory's Object
     * result is cast back to the opener type.
     */
    @Override
    public ConcreteContentArchiveOpener invoke(Container container, FeatureParams featureParams) {
        return (ConcreteContentArchiveOpener) ZipClientFactory.INSTANCE.invoke((Unzipper) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Unzipper.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
