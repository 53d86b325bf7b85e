/*
 * Root dependency module: register binds core configuration, the configuration provider, the
 * recipe, a single-thread coroutine scope and the view-model factory, and pulls in the storage,
 * conditions, core, location, images, screen, notification and remote-state sub-modules. The
 * factories in this package are what the bindings call when the container resolves each type.
 */
package app.modules;

import app.ui.ViewModelFactory;
import app.content4.PlatformConditionsModule;
import app.di.ComponentModule;
import app.images.di.ImagesModule;
import app.registry.ComponentRegistrar;
import app.screens.ScreenModule;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import binding.BindingKind;
import configuration.ConfigurationProvider;
import app.container.Container;
import core.module.CoreModule;
import location.module.LocationModule;
import notification.module.NotificationModule;
import recipe.CoreConfigurationHolder;
import recipe.CoreRecipe;
import remotestate.dispatch.RemoteStateDispatchModule;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import storage.config.StorageComponent;

public final class AppModule implements ComponentModule {
	public static final Companion Companion = new Companion(null);

	@Override
	public void setResolver(Container container) {
		// Delegates to the interface's default behaviour; this module keeps no resolver state of
		// its own.
		ComponentModule.ComponentModuleDefaults.setResolver(this, container);
	}

	@Override
	public void register(ComponentRegistrar componentRegistrar) {
		Intrinsics.checkNotNullParameter(componentRegistrar, "registrar");
		// Bound as a singleton, so the recipe provider below gets one shared holder rather than a
		// new one per lookup.
		componentRegistrar.bind(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, CoreConfigurationFactory.INSTANCE);
		componentRegistrar.registerModules(new StorageComponent());
		componentRegistrar.registerModules(new PlatformConditionsModule());
		componentRegistrar.registerModules(new injection.AppModule());
		componentRegistrar.registerModules(new CoreModule());
		componentRegistrar.registerModules(new LocationModule());
		componentRegistrar.registerModules(new ImagesModule());
		componentRegistrar.registerModules(new ScreenModule());
		componentRegistrar.registerModules(new NotificationModule());
		componentRegistrar.registerModules(new RemoteStateDispatchModule());
		// A PROVIDER binding, unlike the singletons here; its factory resolves LocalStorage and
		// RunConfiguration, so both must be resolvable from the container when a
		// ConfigurationProvider is requested.
		componentRegistrar.bind(Reflection.getOrCreateKotlinClass(ConfigurationProvider.class), BindingKind.PROVIDER, Unit.INSTANCE, new ConfigurationFactory(LocalStorageFactory.INSTANCE));
		// Also a PROVIDER binding; it resolves the CoreConfigurationHolder bound above.
		componentRegistrar.bind(Reflection.getOrCreateKotlinClass(CoreRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, new RecipeProviderFactory(CoreRecipeFactory.INSTANCE));
		// Bound under the "singleThreadScope" qualifier, so callers must ask with that exact
		// string to get this scope.
		componentRegistrar.bind(Reflection.getOrCreateKotlinClass(CoroutineScope.class), BindingKind.SINGLETON, "singleThreadScope", SingleThreadScopeFactory.INSTANCE);
		// The view-model factory the screens resolve (the web view's, the widget collection's ...): it
		// asks the container for the view model bound under ViewModel with the requested class as
		// qualifier, else makes one with the class's no-argument constructor.
		componentRegistrar.bind(Reflection.getOrCreateKotlinClass(ViewModelFactory.class), BindingKind.SINGLETON, Unit.INSTANCE, (container, params) -> new ViewModelFactory());
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}
