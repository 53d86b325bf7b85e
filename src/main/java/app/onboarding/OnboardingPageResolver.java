/*
 * Turns onboarding page metadata into a page fragment: the page key picks which LayoutProvider the
 * application container returns, and that provider builds the fragment from the page's params and
 * id.
 */
package app.onboarding;

import app.layout.LayoutProvider;
import app.maps2.AppContainer;
import app.onboarding2.OnboardingPageFragment;
import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo;

import app.container.Container;

import java.util.Arrays;

import app.locator.ServiceLocator;

public final class OnboardingPageResolver {
    public final OnboardingPageFragment<?> resolvePage(OnboardingPageInfo pageInfo) {
        Intrinsics.checkNotNull(pageInfo, "pageInfo");
        Container container = AppContainer.getContainer();
        // The page key acts as a qualifier beside the LayoutProvider class, and the FeatureParams
        // carry no arguments.
        LayoutProvider layoutProvider = ((LayoutProvider) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LayoutProvider.class), pageInfo.getKey(), new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
        OnboardingPageFragment<?> page = layoutProvider.createLayout(pageInfo.getParams(), pageInfo.getId());
        return page;
    }
}
