/*
 * Registers two bindings with a component registrar. One is a provider for the f0_2 type that
 * yields a FeatureViewModel. The other is a feature binding under RegisteredFeature's key that
 * builds a RegisteredFeature. Each binding is a two-argument callback that gets a container and
 * parameters and checks both for null. It then ignores them and resolves every dependency from
 * AppContainer's root container at call time. Nothing is bound until register runs. setResolver
 * only forwards to the interface's default behaviour.
 */
package app.viewmodel;

import androidx.lifecycle.f0_2;

import app.conditions.ConditionHandler;

import app.di.ComponentModule;

import app.maps2.AppContainer;

import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;

import app.ui.fragment.FragmentUtils;

import base.UnitValue;

import binding.BindingKind;

import collection.util.Checks;
import collection.util.LambdaBase;
import collection.util.TypeRefs;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import dependencies.ViewModelDependency;

import di.Container;

import feature.RegisteredFeature;

import feature.initializer.FeatureInitializerResolver;

import functions.Callback2;

import java.util.Arrays;
import java.util.Objects;

import services.ServiceLocator;

import viewmodels.FeatureViewModel;

public final class ViewModelModule implements ComponentModule {

    /**
     * Singleton factory for RegisteredFeature, run with the receiving container and the feature
     * parameters.
     */
    public static final class FeatureBinding extends LambdaBase implements Callback2 {
        public static final FeatureBinding INSTANCE = new FeatureBinding();

        public FeatureBinding() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Container container = (Container) obj;
            FeatureParams featureParams = (FeatureParams) obj2;
            Checks.checkParameter(container, "$this$bindFeature");
            Checks.checkParameter(featureParams, "it");
            Container rootContainer = AppContainer.rootContainer();
            Object[] objArr = new Object[0];
            // Looks up FeatureInitializerResolver with UnitValue as the qualifier and an empty
            // parameter list. It passes the result through ServiceLocator.unwrap and casts it.
            FeatureInitializerResolver featureInitializerResolver = (FeatureInitializerResolver) ServiceLocator.unwrap(rootContainer.get(TypeRefs.of(FeatureInitializerResolver.class), UnitValue.INSTANCE, new FeatureParams(Arrays.copyOf(objArr, 0))));
            Container rootContainer2 = AppContainer.rootContainer();
            Object[] objArr2 = new Object[0];
            // Touches the Companion with a null check before reading its static key. That key then
            // serves as the qualifier for a ConditionHandler lookup. The result is cast to
            // PelvaliaRegisteredCondition, so a handler of another type bound under that key fails
            // here with ClassCastException.
            Objects.requireNonNull(PelvaliaRegisteredCondition.Companion);
            ConditionInfo.Key conditionKey = PelvaliaRegisteredCondition.conditionKey;
            PelvaliaRegisteredCondition pelvaliaRegisteredCondition = (PelvaliaRegisteredCondition) ServiceLocator.unwrap(rootContainer2.get(TypeRefs.of(ConditionHandler.class), conditionKey, new FeatureParams(Arrays.copyOf(objArr2, 0))));
            return new RegisteredFeature(featureInitializerResolver, pelvaliaRegisteredCondition);
        }
    }

    /**
     * Builds a FeatureViewModel from the root container's ViewModelDependency. register passes
     * this singleton to ProviderBinding's constructor.
     */
    public static final class ViewModelBinding extends LambdaBase implements Callback2 {
        public static final ViewModelBinding INSTANCE = new ViewModelBinding();

        public ViewModelBinding() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Container container = (Container) obj;
            FeatureParams featureParams = (FeatureParams) obj2;
            Checks.checkParameter(container, "$this$bindViewModel");
            Checks.checkParameter(featureParams, "it");
            Container rootContainer = AppContainer.rootContainer();
            Object[] objArr = new Object[0];
            return new FeatureViewModel((ViewModelDependency) ServiceLocator.unwrap(rootContainer.get(TypeRefs.of(ViewModelDependency.class), UnitValue.INSTANCE, new FeatureParams(Arrays.copyOf(objArr, 0)))));
        }
    }

    /**
     * Provider callback whose invoke checks its arguments under both the provider and the
     * view-model labels, then builds a FeatureViewModel the same way ViewModelBinding does.
     */
    public static final class ProviderBinding extends LambdaBase implements Callback2 {
        public ProviderBinding(Callback2 viewModelFactory) {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Container container = (Container) obj;
            FeatureParams featureParams = (FeatureParams) obj2;
            Checks.checkParameter(container, "$this$bindProvider");
            Checks.checkParameter(featureParams, "params");
            Checks.checkParameter(container, "$this$bindViewModel");
            Checks.checkParameter(featureParams, "it");
            Container rootContainer = AppContainer.rootContainer();
            Object[] objArr = new Object[0];
            // Each call creates a new FeatureViewModel, so no instance is cached by this callback.
            return new FeatureViewModel((ViewModelDependency) ServiceLocator.unwrap(rootContainer.get(TypeRefs.of(ViewModelDependency.class), UnitValue.INSTANCE, new FeatureParams(Arrays.copyOf(objArr, 0)))));
        }
    }

    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        Checks.checkParameter(componentRegistrar, "registrar");
        // Registers the provider for the f0_2 type with FeatureViewModel as the bound class. Every
        // run of ProviderBinding yields a fresh view model.
        componentRegistrar.registerProvider(TypeRefs.of(f0_2.class), BindingKind.PROVIDER, FeatureViewModel.class, new ProviderBinding(ViewModelBinding.INSTANCE));
        Objects.requireNonNull(RegisteredFeature.Companion);
        // Binds RegisteredFeature's key to the FeatureBinding singleton. The Companion null check
        // above matches the one made before FeatureBinding reads its condition key.
        FragmentUtils.bindFeature(componentRegistrar, RegisteredFeature.featureKey, FeatureBinding.INSTANCE);
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
