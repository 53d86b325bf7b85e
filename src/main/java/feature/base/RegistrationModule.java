/*
 * Registers the registration flow's components with a ComponentRegistrar in one pass of register.
 * These are the configuration holder, the RegistrationRecipe, the RegistrationFeature under its
 * feature key, the RegistrationViewModel, and the PelvaliaRegisteredCondition as a condition
 * handler. Each binding pairs a constructor reference (register$1 to register$5) with a provider
 * that resolves that constructor's dependencies from the container when invoked. The holder and
 * condition handler use BindingKind.SINGLETON, and the recipe and view model use
 * BindingKind.PROVIDER.
 */
package feature.base;

import af.b_2;

import androidx.lifecycle.f0_2;

import app.binding.BindingKind;
import app.conditions.ConditionHandler;
import app.container.Container;
import app.di.ComponentModule;
import app.features.FeatureBindings;
import app.registry.ComponentRegistrar;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;
import app.registration.RegistrationRecipe;

import he.r_2;

import java.util.Objects;

import registration.RegistrationFeature;
import registration.RegistrationViewModel;

import collection.util.l_2;
import collection.util.y_2;

public final class RegistrationModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        l_2.d(componentRegistrar, "registrar");
        RegistrationModule$register$1 registrationModule$register$1 = RegistrationModule$register$1.INSTANCE;
        r_2 unit = r_2.a;
        b_2 holderClass = y_2.a(RegistrationConfigurationHolder.class);
        BindingKind singleton = BindingKind.SINGLETON;
        // The holder is bound with r_2.a as its third argument. The recipe provider and the
        // feature provider both resolve RegistrationConfigurationHolder from the container.
        componentRegistrar.registerProvider(holderClass, singleton, unit, registrationModule$register$1);
        RegistrationModule$register$2 registrationModule$register$2 = RegistrationModule$register$2.INSTANCE;
        RegistrationModule$register$$inlined$provider$1 recipeProvider = new RegistrationModule$register$$inlined$provider$1(registrationModule$register$2);
        b_2 recipeClass = y_2.a(RegistrationRecipe.class);
        BindingKind provider = BindingKind.PROVIDER;
        // The recipe's provider carries register$2 and builds a new RegistrationRecipe from the
        // resolved holder on each call.
        componentRegistrar.registerProvider(recipeClass, provider, unit, recipeProvider);
        Objects.requireNonNull(RegistrationFeature.Companion);
        FeatureKey featureKey = RegistrationFeature.key;
        RegistrationModule$register$3 registrationModule$register$3 = RegistrationModule$register$3.INSTANCE;
        // The feature binding goes through FeatureBindings, not registerProvider, and is keyed by
        // RegistrationFeature.key. Its provider needs LocalStorage and the holder.
        FeatureBindings.bindFeatureProvider(componentRegistrar, featureKey, new RegistrationModule$register$$inlined$provider$2(registrationModule$register$3));
        RegistrationModule$register$4 registrationModule$register$4 = RegistrationModule$register$4.INSTANCE;
        RegistrationModule$register$$inlined$provider$3 viewModelFactory = new RegistrationModule$register$$inlined$provider$3(registrationModule$register$4);
        RegistrationModule$provider$$inlined$bindFactoryProvider$1 viewModelProvider = new RegistrationModule$provider$$inlined$bindFactoryProvider$1(viewModelFactory);
        // The view model is wrapped twice: provider$3 resolves dependencies and builds it, and the
        // bindFactoryProvider adapter casts it to ViewModel. RegistrationViewModel.class takes the
        // third argument, where the other bindings pass r_2.a or a key.
        componentRegistrar.registerProvider(y_2.a(f0_2.class), provider, RegistrationViewModel.class, viewModelProvider);
        Objects.requireNonNull(PelvaliaRegisteredCondition.Companion);
        ConditionInfo.Key key = PelvaliaRegisteredCondition.key;
        RegistrationModule$register$5 registrationModule$register$5 = RegistrationModule$register$5.INSTANCE;
        RegistrationModule$register$$inlined$provider$4 conditionFactory = new RegistrationModule$register$$inlined$provider$4(registrationModule$register$5);
        RegistrationModule$register$$inlined$bindSingleton$1 conditionProvider = new RegistrationModule$register$$inlined$bindSingleton$1(conditionFactory);
        // The condition handler is a singleton keyed by PelvaliaRegisteredCondition.key. Its factory
        // needs only LocalStorage.
        componentRegistrar.registerProvider(y_2.a(ConditionHandler.class), singleton, key, conditionProvider);
    }

    @Override
    public void setResolver(Container container) {
        // Resolver handling is delegated to ComponentModule's default implementation.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
