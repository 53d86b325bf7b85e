package feature.base;

import androidx.lifecycle.ViewModel;

import app.conditions.ConditionHandler;
import app.container.Container;
import app.di.ComponentModule;
import app.registration.RegistrationRecipe;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import app.locator.ServiceLocator;

import binding.BindingKind;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;
import com.allevan.core.localstorage.LocalStorage;
import com.allevan.core.remotestate.RemoteStateDispatcher;
import com.allevan.pelvalia.services.attendee.AttendeeCallback;

import app.attendee.AttendeePlugin;
import app.pelvalia.conditions.ConditionsModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import registration.RegistrationFeature;
import registration.RegistrationViewModel;

import app.ui.fragment.FragmentUtils;
import feature.initializer.FeatureInitializerResolver;
import pelvalia.microsite.MicrositeModule;
import app.badges.BadgesFeature;
import app.pelvalia.feature.ElvetixFeature;
import kotlinx.serialization.json.Json;
import storage.config.ConfigStore;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

/**
 * Stand-in until RegistrationModule compiles (its RegistrationFeature waits for
 * app.activitydetail.ScreenDataWrapper and the fragments that it names): RegistrationModule's
 * bindings of the configuration holder (one for all), the recipe that the start resolves and the
 * registered-condition handler, made with RegistrationModule's own factories, and the registration
 * screen's view model (see ViewModelBinding), the registration feature; the microsite module
 * (pelvalia.microsite.MicrositeModule, which PelvaliaModule registers); the badges feature
 * (app.badges.BadgesFeature, which no module registers); the fan check-in's feature
 * (app.pelvalia.feature.ElvetixFeature, in place of app.pelvalia.feature.PelvaliaModule); and, as
 * app.pelvalia.PelvaliaModule does (it waits for RegistrationModule and the microsite module), the
 * attendee service (AttendeePlugin) and the Pelvalia condition handlers (ConditionsModule, last).
 * Its hook keeps the applied registration configuration's badges path in ConfigStore.
 * Register either this module or RegistrationModule, not both.
 */
public final class RegistrationDataModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, RegistrationModule$register$1.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(RegistrationRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, new RegistrationModule$register$$inlined$provider$1(RegistrationModule$register$2.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ConditionHandler.class), BindingKind.SINGLETON, PelvaliaRegisteredCondition.key,
                new RegistrationModule$register$$inlined$bindSingleton$1(new RegistrationModule$register$$inlined$provider$4(RegistrationModule$register$5.INSTANCE)));
        // As RegistrationModule: under the shared ViewModel type, RegistrationViewModel.class as the qualifier.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, RegistrationViewModel.class,
                new RegistrationModule$provider$$inlined$bindFactoryProvider$1(new ViewModelBinding()));
        // As RegistrationModule binds it: the registration feature under its key; and, as
        // PelvaliaModule does, the microsite module (the microsite is gated by the registered condition).
        FragmentUtils.bindFeatureProvider(registrar, RegistrationFeature.featureKey, new FeatureBinding(RegistrationFeature.featureKey));
        registrar.registerModules(new MicrositeModule());
        // The badges feature, which no module of the first commit registers, is gated the same way.
        FragmentUtils.bindFeatureProvider(registrar, BadgesFeature.KEY, new FeatureBinding(BadgesFeature.KEY));
        // The fan check-in's feature, in place of app.pelvalia.feature.PelvaliaModule's binders (out).
        FragmentUtils.bindFeatureProvider(registrar, ElvetixFeature.FEATURE_KEY, new FeatureBinding(ElvetixFeature.FEATURE_KEY));
        registrar.registerModules(new AttendeePlugin());
        registrar.registerModules(new ConditionsModule());
    }

    /**
     * The view model from the container's dispatcher, storage and attendee service (the
     * ConcreteAttendeeService that AttendeePlugin binds as AttendeeCallback), as RegistrationModule's
     * factory makes it.
     */
    static final class ViewModelBinding extends Lambda implements Function2 {
        ViewModelBinding() {
            super(2);
        }

        @Override
        public Object invoke(Object receiver, Object params) {
            Container container = (Container) receiver;
            Object dispatcher = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new FeatureParams()));
            Object storage = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams()));
            Object attendeeService = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(AttendeeCallback.class), Unit.INSTANCE, new FeatureParams()));
            return new RegistrationViewModel((RemoteStateDispatcher) dispatcher, (LocalStorage) storage, (AttendeeCallback) attendeeService);
        }
    }

    /**
     * Makes the feature of its key: the registration feature (from the storage and the
     * configuration holder), or the badges or check-in feature (from the feature
     * resolver and the registered condition, which gate them; the check-in's also takes the JSON
     * format).
     */
    static final class FeatureBinding extends Lambda implements Function2 {
        private final FeatureKey key;

        FeatureBinding(FeatureKey key) {
            super(2);
            this.key = key;
        }

        @Override
        public Object invoke(Object receiver, Object params) {
            Container container = (Container) receiver;
            if (!key.equals(RegistrationFeature.featureKey)) {
                FeatureInitializerResolver navigator = (FeatureInitializerResolver) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class), Unit.INSTANCE, new FeatureParams()));
                PelvaliaRegisteredCondition condition = (PelvaliaRegisteredCondition) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ConditionHandler.class), PelvaliaRegisteredCondition.key, new FeatureParams()));
                if (key.equals(ElvetixFeature.FEATURE_KEY)) {
                    Object json = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams()));
                    return new ElvetixFeature(navigator, condition, (Json) json);
                }
                return new BadgesFeature(navigator, condition);
            }
            Object storage = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams()));
            Object holder = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new FeatureParams()));
            return new RegistrationFeature((LocalStorage) storage, (RegistrationConfigurationHolder) holder);
        }
    }

    /**
     * Once the container is set, the badges path of each registration configuration applied is
     * kept where the badges service reads it (ConfigStore.keepBadgesPath).
     */
    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
        Object storage = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams()));
        Object holder = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new FeatureParams()));
        new ConfigStore((LocalStorage) storage).keepBadgesPath((RegistrationConfigurationHolder) holder);
    }
}
