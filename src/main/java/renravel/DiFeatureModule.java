package renravel;

import android.content.Context;

import bindings.BindingKind;

import com.allevan.lorroren.navigation.feature.DIFeatureResolver;

import core.UnitValue;

import app.di.ComponentModule;

import flow.StateFlow;

import functions.Callback;
import functions.Callback3;

import navigators.DefaultFeatureNavigator;
import navigators.FeatureNavigator;

import app.registry.ComponentRegistrar;

import resolvers.FeatureResolver;

import collection.util.Checks;
import runtime.ClassRefs;
import runtime.FunctionRef;

import scopes.Container;

/**
 * Registers the feature resolver and navigator bindings, both with BindingKind.PROVIDER and
 * UnitValue.INSTANCE.
 */
public final class DiFeatureModule implements ComponentModule {

    /**
     * Reference to the no-argument DIFeatureResolver constructor, as the arity 0 and the ()V
     * signature state.
     */
    public static final class FeatureResolverFactory extends FunctionRef implements Callback {
        public static final FeatureResolverFactory INSTANCE = new FeatureResolverFactory();

        public FeatureResolverFactory() {
            super(0, DIFeatureResolver.class, "<init>", "<init>()V", 0);
        }

        @Override
        public Object call() {
            return new DIFeatureResolver();
        }
    }

    public static final class FeatureBuilderFactory extends FunctionRef implements Callback3 {
        public static final FeatureBuilderFactory INSTANCE = new FeatureBuilderFactory();

        public FeatureBuilderFactory() {
            // The arity 3 and this signature must match the argument order in call: resolver,
            // context, then state flow.
            super(3, DefaultFeatureNavigator.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/feature/FeatureResolver;Landroid/content/Context;Lkotlinx/coroutines/flow/StateFlow;)V", 0);
        }

        @Override
        public Object call(Object obj, Object obj2, Object obj3) {
            FeatureResolver featureResolver = (FeatureResolver) obj;
            Context context = (Context) obj2;
            StateFlow stateFlow = (StateFlow) obj3;
            // Each argument is checked before construction, so a null dependency fails here rather
            // than inside the navigator.
            Checks.checkParam(featureResolver, "p0");
            Checks.checkParam(context, "p1");
            Checks.checkParam(stateFlow, "p2");
            return new DefaultFeatureNavigator(featureResolver, context, stateFlow);
        }
    }

    @Override
    public void setResolver(Container container) {
        // Delegates to the interface default.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        Checks.checkParam(componentRegistrar, "registrar");
        // The navigator definition looks up FeatureResolver from the container, so this binding
        // must be resolvable whenever a navigator is built.
        componentRegistrar.registerProvider(ClassRefs.of(FeatureResolver.class), BindingKind.PROVIDER, UnitValue.INSTANCE, new FeatureResolverDefinition(FeatureResolverFactory.INSTANCE));
        componentRegistrar.registerProvider(ClassRefs.of(FeatureNavigator.class), BindingKind.PROVIDER, UnitValue.INSTANCE, new FeatureNavigatorDefinition(FeatureBuilderFactory.INSTANCE));
    }
}
