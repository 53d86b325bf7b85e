/*
 * Registers a provider that builds the attendee service on demand from the container. register
 * binds the AttendeeCallback type to an AttendeeServiceBinding. When the container invokes that
 * binding, it resolves a local storage, remote state dispatcher, HTTP client and registration
 * configuration holder, and unwraps each through ServiceLocator. It then hands them in that order
 * to AttendeeServiceConstructor, which casts them and calls the ConcreteAttendeeService
 * constructor. The only shared state is AttendeeServiceConstructor.instance, which the binding
 * calls for every build.
 */
package app.attendee;

import binding.BindingKind;
import app.container.Container;
import app.di.ComponentModule;
import app.locator.ServiceLocator;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import com.allevan.core.localstorage.LocalStorage;
import com.allevan.core.remotestate.RemoteStateDispatcher;
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;
import com.allevan.pelvalia.services.attendee.AttendeeCallback;
import com.allevan.pelvalia.services.attendee.ConcreteAttendeeService;
import app.http.HTTPClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AttendeePlugin implements ComponentModule {
    @Override
    public void setResolver(Container container) {
        // Resolver handling is left to the ComponentModule defaults; the plugin has no fields and
        // keeps no container of its own.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // The key is AttendeeCallback rather than the concrete class, so resolving that type runs
        // this binding; it uses BindingKind.PROVIDER, while PermissionsPlugin registers its
        // bindings as SINGLETON.
        registrar.registerProvider(
                Reflection.getOrCreateKotlinClass(AttendeeCallback.class), BindingKind.PROVIDER, Unit.INSTANCE,
                new AttendeeServiceBinding(AttendeeServiceConstructor.instance)
        );
    }

    public static final class AttendeeServiceBinding extends Lambda implements Function2 {
        public AttendeeServiceBinding(Function4 constructor) {
            // Arity 2 matches invoke's container and params arguments; invoke reaches the
            // constructor reference through the shared instance, not through this argument.
            super(2);
        }

        @Override
        public Object invoke(Object conatiner, Object params) {
            Container container = (Container) conatiner;
            Intrinsics.checkNotNullParameter(container, "$this$null");
            // The params are only null-checked, and none of their contents reach the service; each
            // dependency below is resolved with its own empty FeatureParams.
            Intrinsics.checkNotNullParameter((FeatureParams) params, "it");

            // Dependencies are resolved in the exact order of the constructor's parameters;
            // swapping two resolve blocks would make the casts in
            // AttendeeServiceConstructor.invoke throw ClassCastException.
            return AttendeeServiceConstructor.instance.invoke(
                    ServiceLocator.unwrap(
                            container.resolve(
                                    Reflection.getOrCreateKotlinClass(LocalStorage.class),
                                    Unit.INSTANCE,
                                    new FeatureParams(new Object[0])
                            )
                    ),
                    ServiceLocator.unwrap(
                            container.resolve(
                                    Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class),
                                    Unit.INSTANCE,
                                    new FeatureParams(new Object[0])
                            )
                    ),
                    ServiceLocator.unwrap(
                            container.resolve(
                                    Reflection.getOrCreateKotlinClass(HTTPClient.class),
                                    Unit.INSTANCE,
                                    new FeatureParams(new Object[0])
                            )
                    ),
                    ServiceLocator.unwrap(
                            container.resolve(
                                    Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class),
                                    Unit.INSTANCE,
                                    new FeatureParams(new Object[0])
                            )
                    )
            );
        }
    }

    public static final class AttendeeServiceConstructor extends FunctionReferenceImpl
            implements Function4 {
        @Override
        public Object invoke(Object localStorage, Object remoteStateDispatcher, Object httpClient, Object registrationConfigurationHolder) {
            LocalStorage p1 = (LocalStorage) localStorage;
            RemoteStateDispatcher p2 = (RemoteStateDispatcher) remoteStateDispatcher;
            HTTPClient p3 = (HTTPClient) httpClient;
            RegistrationConfigurationHolder p4 = (RegistrationConfigurationHolder) registrationConfigurationHolder;
            // Only the local storage is null-checked here; the other three dependencies are passed
            // to ConcreteAttendeeService as resolved.
            Intrinsics.checkNotNullParameter(p1, "p0");
            return new ConcreteAttendeeService(p1, p2, p3, p4);
        }

        /**
         * Shared reference that AttendeeServiceBinding.invoke calls for every build.
         */
        public static final AttendeeServiceConstructor instance = new AttendeeServiceConstructor();

        public AttendeeServiceConstructor() {
            // Describes the reference as a four-argument call to the ConcreteAttendeeService
            // constructor, with the JVM descriptor listing its parameter types in order.
            super(
                    4,
                    ConcreteAttendeeService.class,
                    "<init>",
                    "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/remotestate/RemoteStateDispatcher;Lcom/allevan/toolkit/httpclient/HTTPClient;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V",
                    0
            );
        }
    }
}
