/*
 * Dependency-injection module that registers two bindings with a ComponentRegistrar.
 * FeatureInitializerResolver is built as a DIFeatureResolver, and FeatureNavigator is built as a
 * DefaultFeatureNavigator from a resolver, a Context and a StateFlow. Both bindings use
 * BindingKind.PROVIDER with a definition object that the container calls with itself and the
 * request parameters. The two nested classes are function references to those constructors, and
 * the definition classes call their INSTANCE singletons.
 */
package renravel;

import android.content.Context;

import binding.BindingKind;

import com.allevan.lorroren.navigation.feature.DIFeatureResolver;

import kotlin.Unit;

import app.di.ComponentModule;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import navigators.DefaultFeatureNavigator;
import navigators.FeatureNavigator;

import app.registry.ComponentRegistrar;

import feature.initializer.FeatureInitializerResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.container.Container;

public final class DiFeatureModule implements ComponentModule {

    /**
     * Function reference to DIFeatureResolver's no-argument constructor, held as a singleton.
     */
    public static final class FeatureResolverFactory extends FunctionReferenceImpl implements Function0 {
        public static final FeatureResolverFactory INSTANCE = new FeatureResolverFactory();

        public FeatureResolverFactory() {
            super(0, DIFeatureResolver.class, "<init>", "<init>()V", 0);
        }

        @Override
        public Object invoke() {
            return new DIFeatureResolver();
        }
    }

    public static final class FeatureBuilderFactory extends FunctionReferenceImpl implements Function3 {
        public static final FeatureBuilderFactory INSTANCE = new FeatureBuilderFactory();

        public FeatureBuilderFactory() {
            // The descriptor string records the referenced constructor's JVM signature (resolver,
            // Context, StateFlow) as reflection metadata; invoke builds the navigator directly.
            super(3, DefaultFeatureNavigator.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/feature/FeatureResolver;Landroid/content/Context;Lkotlinx/coroutines/flow/StateFlow;)V", 0);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // Arguments must arrive in the order resolver, context, flow; a value of another type
            // fails the cast, and a null one fails the check named p0, p1 or p2.
            FeatureInitializerResolver featureResolver = (FeatureInitializerResolver) obj;
            Context context = (Context) obj2;
            StateFlow stateFlow = (StateFlow) obj3;
            Intrinsics.checkNotNullParameter(featureResolver, "p0");
            Intrinsics.checkNotNullParameter(context, "p1");
            Intrinsics.checkNotNullParameter(stateFlow, "p2");
            return new DefaultFeatureNavigator(featureResolver, context, stateFlow);
        }
    }

    @Override
    public void setResolver(Container container) {
        // Uses the interface's default implementation unchanged.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        Intrinsics.checkNotNullParameter(componentRegistrar, "registrar");
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class), BindingKind.PROVIDER, Unit.INSTANCE, new FeatureResolverDefinition(FeatureResolverFactory.INSTANCE));
        // FeatureNavigatorDefinition resolves a FeatureInitializerResolver from the same
        // container, so the navigator binding relies on the resolver binding above being present.
        componentRegistrar.registerProvider(Reflection.getOrCreateKotlinClass(FeatureNavigator.class), BindingKind.PROVIDER, Unit.INSTANCE, new FeatureNavigatorDefinition(FeatureBuilderFactory.INSTANCE));
    }
}
