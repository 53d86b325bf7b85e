/*
 * Registers the tab bar feature with the dependency registrar. It adds a feature provider that
 * builds a TabBarFeatureResolver for the tab bar key, and a ViewModel provider that builds
 * TabBarViewModel. It also adds a singleton Navigator backed by RouteNavigator, and a Router entry
 * that returns whatever the container gives for Navigator. Each provider binding pulls its
 * dependencies from the container passed to it at call time, not when register runs, so register
 * needs only the registrar. The nested factory classes hold the constructor calls, and the binding
 * lambdas do the container lookups that feed them.
 */
package app.tabbar;

import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.conditions.BindingProvider;
import app.conditions.ConditionSetChecker;
import app.di.ComponentModule;
import app.container.Container;
import app.locator.ServiceLocator;
import binding.BindingKind;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import app.tabbar2.TabBarViewModel;
import app.ui.fragment.FragmentUtils;
import feature.initializer.FeatureInitializerResolver;
import metrics.MetricNameRegistry;
import navigation.Navigator;
import navigation.RouteNavigator;
import routing.Router;

/**
 Registers features for lorroRen.tabBar component.
 */
final public class TabBarModule implements ComponentModule {

    /**
     * Callable reference to the TabBarFeatureResolver constructor, shared through INSTANCE; invoke
     * casts its one argument to FeatureInitializerResolver and rejects null before building.
     */
    public static final class TabBarResolverFactory extends FunctionReferenceImpl implements  Function1 {

        public static final TabBarResolverFactory INSTANCE = new TabBarResolverFactory();
        /**
         * The arity 1 given to the superclass matches the single-argument invoke.
         */
        public TabBarResolverFactory() { super(1, TabBarFeatureResolver.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/feature/FeatureResolver;)V", 0); }
        @Override
        public Object invoke(Object o) {
            final FeatureInitializerResolver r = (FeatureInitializerResolver) o;
            Intrinsics.checkNotNullParameter(r, "p0");
            return new TabBarFeatureResolver(r);
        }
    }

    /**
     * Callable reference to the TabBarViewModel constructor. invoke casts its three arguments by
     * position, so callers must pass the resolver, the condition checker and the metric registry
     * in that order, or a ClassCastException follows.
     */
    public static final class TabBarPresenterFactory extends FunctionReferenceImpl implements Function3 {

        public static final TabBarPresenterFactory INSTANCE = new TabBarPresenterFactory();

        public TabBarPresenterFactory() { super(3, TabBarViewModel.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/feature/FeatureResolver;Lcom/allevan/core/conditions/conditionchecker/ConditionChecker;Lcom/allevan/core/metrics/service/MappedMetadataService;)V", 0); }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            final FeatureInitializerResolver r = (FeatureInitializerResolver) o;
            final ConditionSetChecker c = (ConditionSetChecker) o1;
            final MetricNameRegistry m = (MetricNameRegistry) o2;
            Intrinsics.checkNotNullParameter(r, "p0");
            Intrinsics.checkNotNullParameter(c, "p1");
            // Each argument is null-checked before construction, so a missing dependency fails
            // here rather than inside the view model.
            Intrinsics.checkNotNullParameter(m, "p2");
            return new TabBarViewModel(r, c, m);
        }
    }

    @Override
    public void register( ComponentRegistrar registrar) {

        Intrinsics.checkNotNullParameter(registrar, "registrar");

        //Binds the TabBar feature key to its resolver
        Objects.requireNonNull(TabBarFeatureResolver.Companion);
        final FeatureKey key = TabBarFeatureResolver.KEY;
        // The key comes from the resolver's own constant, so this binding and the resolver's
        // decodeInfo always name the same feature.
        FragmentUtils.bindFeatureProvider(
                registrar,
                key,
                new TabBarResolverBinding(TabBarResolverFactory.INSTANCE)
        );

        //Registers instantiation of the TabBar view model
        final BindingProvider binding = new BindingProvider(
                new TabBarPresenterBinding(TabBarPresenterFactory.INSTANCE),
                1
        );
        // This entry is keyed by the ViewModel type with TabBarViewModel.class as the extra key
        // instead of Unit.INSTANCE. It is of PROVIDER kind, unlike the SINGLETON navigator entries
        // that follow.
        registrar.registerProvider(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                BindingKind.PROVIDER,
                TabBarViewModel.class,
                binding
        );

        // The navigator that the tab bar follows its Present/External routes with and shows its
        // error dialogs through, over the container's feature resolver
        registrar.registerProvider(
                Reflection.getOrCreateKotlinClass(Navigator.class),
                BindingKind.SINGLETON,
                Unit.INSTANCE,
                (container, params) -> new RouteNavigator((FeatureInitializerResolver) ServiceLocator.unwrap(
                        container.get(Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class), Unit.INSTANCE, new FeatureParams(new Object[0]))))
        );
        // The same navigator under the name the redirecting widget layouts resolve
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(Router.class), BindingKind.SINGLETON, Unit.INSTANCE,
                (container, params) -> ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Navigator.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }

    @Override
    public void setResolver(Container container) {
        // Delegates to the interface's default setResolver; unlike PelvaliaModule, nothing is
        // looked up here.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    /**
     * Builds the tab bar feature resolver for a feature lookup. Each invoke fetches
     * FeatureInitializerResolver from the container it is given, unwraps it and passes it to
     * TabBarResolverFactory, so each call yields a new TabBarFeatureResolver.
     */
    public static final class TabBarResolverBinding extends Lambda implements  Function2 {

        public TabBarResolverBinding(Function1 function1) { super(2); }

        @Override
        public Object invoke(Object o, Object o1) {
            final Container container = (Container) o;
            final FeatureParams params = (FeatureParams) o1;
            // The container arrives as the receiver and the params as the second argument; both
            // must be non-null.
            Intrinsics.checkNotNullParameter(container, "$this$null");
            Intrinsics.checkNotNullParameter(params, "it");
            return TabBarResolverFactory.INSTANCE.invoke(ServiceLocator.unwrap(
                container.get(
                        Reflection.getOrCreateKotlinClass(
                                FeatureInitializerResolver.class
                        ),
                        Unit.INSTANCE,
                        new FeatureParams(new Object[0])
                )
            ));
        }
    }

    /**
     * Builds TabBarViewModel: invoke performs three container lookups, each with empty
     * FeatureParams, and feeds the unwrapped results to TabBarPresenterFactory.
     */
    public static final class TabBarPresenterBinding extends Lambda implements Function2 {

        public TabBarPresenterBinding(Function3 function1) { super(2); }

        @Override
        public Object invoke(Object o, Object o1) {
            final Container container = (Container) o;
            final FeatureParams params = (FeatureParams) o1;
            Intrinsics.checkNotNullParameter(container, "$this$null");
            Intrinsics.checkNotNullParameter(params, "it");
            // The argument order here must follow the factory's casts: the resolver first, then
            // ConditionSetChecker, then MetricNameRegistry.
            return TabBarPresenterFactory.INSTANCE.invoke(
                    ServiceLocator.unwrap(
                            container.get(
                                    Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class),
                                    Unit.INSTANCE,
                                    new FeatureParams(new Object[0])
                            )
                    ),
                    ServiceLocator.unwrap(
                            container.get(
                                    Reflection.getOrCreateKotlinClass(ConditionSetChecker.class),
                                    Unit.INSTANCE,
                                    new FeatureParams(new Object[0])
                            )
                    ),
                    ServiceLocator.unwrap(
                            container.get(
                                    Reflection.getOrCreateKotlinClass(MetricNameRegistry.class),
                                    Unit.INSTANCE,
                                    new FeatureParams(new Object[0])
                            )
                    )
            );
        }
    }
}
