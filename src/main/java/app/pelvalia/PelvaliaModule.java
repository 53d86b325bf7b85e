/*
 * Wires the Pelvalia feature into the dependency container as a single ComponentModule. Once a
 * container exists, setResolver looks up the AttendeeCallback binding with empty parameters and
 * hands the result to ServiceLocator.resolve. register passes a series of child modules to the
 * registrar, one call each.
 */
package app.pelvalia;

import com.allevan.pelvalia.services.attendee.AttendeeCallback;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.attendee.AttendeePlugin;
import app.di.ComponentModule;
import app.di.Container;
import app.di.ServiceLocator;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import app.pelvalia.conditions.ConditionsModule;
import app.pelvalia.navigation.NavigationModule;
import app.viewmodel.ViewModelModule;
import feature.base.RegistrationModule;
import pelvalia.microsite.MicrositeModule;

/**
 Registers the Pelvalia modules
 */
final public class PelvaliaModule implements ComponentModule {

    @Override
    public void setResolver(Container resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");

        //Resolves the attendee service once the resolver is set
        Object instance = resolver.get(
                Reflection.getOrCreateKotlinClass(AttendeeCallback.class),
                Unit.INSTANCE,
                new FeatureParams(new Object[0])
        );
        // The instance goes on exactly as the container returned it, with no ServiceLocator.unwrap
        // step in between.
        ServiceLocator.resolve(instance);
    }

    @Override
    public void register(ComponentRegistrar registrar) {

        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // Each module is registered in its own call, so the registrar receives them in the order
        // below, with ConditionsModule last.
        registrar.registerModules(new RegistrationModule());
        registrar.registerModules(new MicrositeModule());
        registrar.registerModules(new FeatureModule());
        registrar.registerModules(new NavigationModule());
        registrar.registerModules(new ViewModelModule());
        registrar.registerModules(new AttendeePlugin());

        registrar.registerModules(new ConditionsModule());
    }



    /**
     * Companion has no members; its constructor ignores the marker parameter, and null is passed
     * for it below.
     */
    public final static class Companion {
        public Companion(DefaultConstructorMarker defaults) {}
    }

    public static final Companion Companion = new Companion(null);
}
