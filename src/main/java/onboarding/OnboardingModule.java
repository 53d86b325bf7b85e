/*
 * Registers the onboarding bindings with a component registrar. register wires six bindings: the
 * action handler, the page completion condition, the feature initializer, the main action card
 * page layout, the page resolver and the host. Each binding is a function of container and params,
 * and the registrar calls it later to build the instance. The onboarding objects themselves are
 * therefore created when those functions run, not during register.
 */
package onboarding;

import app.conditions.ConditionHandler;
import app.onboarding.OnboardingActionHandler;
import app.onboarding.OnboardingPageResolver;
import app.layout.LayoutProvider;
import app.ui.fragment.FragmentUtils;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.onboarding.initializers.OnboardingFeatureInitializer;
import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import binding.BindingKind;
import app.di.ComponentModule;
import app.registry.ComponentRegistrar;
import app.container.Container;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import onboarding.maincard.MainActionCardPage;
import org.jetbrains.annotations.NotNull;

public final class OnboardingModule implements ComponentModule {

    @Override
    public void register(@NotNull ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ControllerFactory p = ControllerFactory.INSTANCE;
        ControllerBinder g1 = new ControllerBinder(p);
        Unit qualifier = Unit.INSTANCE;
        KClass t = Reflection.getOrCreateKotlinClass(OnboardingActionHandler.class);
        BindingKind bindingKind = BindingKind.PROVIDER;

        // This binding uses the Unit qualifier and the PROVIDER kind, the same pair that the page
        // resolver and host bindings reuse below.
        registrar.registerProvider(t, bindingKind, qualifier, g1);

        // Fails fast with a NullPointerException if the companion is null, before its key is read
        // as the qualifier; the same guard repeats for the initializer and page keys.
        Objects.requireNonNull(OnboardingPageCompletionCondition.Companion);
        ConditionInfo.Key conditionKey = OnboardingPageCompletionCondition.key;
        ConditionFactory p1 = ConditionFactory.INSTANCE;
        ConditionBinder h1 = new ConditionBinder(p1);
        SingletonBinder k1 = new SingletonBinder(h1);

        // The condition handler is the only SINGLETON binding here, and its qualifier is the
        // condition's key. SingletonBinder wraps ConditionBinder and casts its result to
        // ConditionHandler.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ConditionHandler.class), BindingKind.SINGLETON,
                conditionKey, k1);

        Objects.requireNonNull(OnboardingFeatureInitializer.Companion);
        FeatureKey featureKey = OnboardingFeatureInitializer.featureKey;
        FeatureInitializerFactory p2 = FeatureInitializerFactory.INSTANCE;

        // The feature initializer is bound through FragmentUtils under the initializer's feature
        // key, instead of through registerProvider.
        FragmentUtils.bindFeatureProvider(registrar, featureKey, new FeatureInitializerBinder(p2));

        Objects.requireNonNull(MainActionCardPage.Companion);
        OnboardingPageKey pageKey = MainActionCardPage.pageKey;
        PageProviderFactory h2 = PageProviderFactory.INSTANCE;

        // The main action card page is bound as a LayoutProvider, and its qualifier is the page
        // key rather than Unit.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(LayoutProvider.class), bindingKind,
                pageKey, h2);

        StoreFactory p3 = StoreFactory.INSTANCE;
        StoreBinder j1 = new StoreBinder(p3);

        registrar.registerProvider(
                Reflection.getOrCreateKotlinClass(OnboardingPageResolver.class), bindingKind,
                qualifier, j1
        );

        ContextProvider h3 = ContextProvider.INSTANCE;

        // The host binding uses ContextProvider, which needs an OnboardingContext as the first
        // params value whenever it is resolved.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(OnboardingHost.class), bindingKind, qualifier, h3);
    }

    @Override
    public void setResolver(Container resolver) {
        // Resolver handling is left to the ComponentModule default.
        ComponentModule.ComponentModuleDefaults.setResolver(this, resolver);
    }
}
