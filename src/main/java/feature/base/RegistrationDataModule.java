package feature.base;

import app.conditions.ConditionHandler;
import app.container.Container;
import app.di.ComponentModule;
import app.registration.RegistrationRecipe;
import app.registry.ComponentRegistrar;

import binding.BindingKind;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Stand-in until RegistrationModule compiles (its RegistrationFeature waits for
 * app.activitydetail.ScreenDataWrapper and the fragments that it names): RegistrationModule's
 * bindings of the configuration holder (one for all), the recipe that the start resolves and the
 * registered-condition handler, made with RegistrationModule's own factories. Left out: the
 * registration feature and its view model (whose attendee service nothing binds yet). Register
 * either this module or RegistrationModule, not both.
 */
public final class RegistrationDataModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, RegistrationModule$register$1.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(RegistrationRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, new RegistrationModule$register$$inlined$provider$1(RegistrationModule$register$2.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ConditionHandler.class), BindingKind.SINGLETON, PelvaliaRegisteredCondition.key,
                new RegistrationModule$register$$inlined$bindSingleton$1(new RegistrationModule$register$$inlined$provider$4(RegistrationModule$register$5.INSTANCE)));
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
