/*
 * Provider that builds the MainActionCardPage. OnboardingModule registers its shared INSTANCE as
 * the LayoutProvider bound to the page's key.
 */
package onboarding;

import app.images2.DrawableImageLoader;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.container.Container;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import onboarding.maincard.MainActionCardPage;

public final class PageProviderFactory extends Lambda<MainActionCardPage> implements Function2<Container, FeatureParams, MainActionCardPage> {
    public static final PageProviderFactory INSTANCE = new PageProviderFactory();

    public PageProviderFactory() {
        super(2);
    }

    @Override
    public MainActionCardPage invoke(Container container, FeatureParams it) {
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call resolves a DrawableImageLoader from the container, with the Unit qualifier and
        // empty params, and builds a new page; the caller's params are not used.
        return new MainActionCardPage((DrawableImageLoader) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(DrawableImageLoader.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
