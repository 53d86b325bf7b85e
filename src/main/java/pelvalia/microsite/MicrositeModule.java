package pelvalia.microsite;

import app.di.ComponentModule;
import app.registry.ComponentRegistrar;
import app.scope.Container;
import app.ui.fragment.FragmentUtils;

import collection.util.l_2;

public final class MicrositeModule implements ComponentModule {
	@Override
	public void register(final ComponentRegistrar registrar) {
		l_2.d(registrar, "registrar");

		// Registers the shared MicrositeBindings instance as the builder for MicrositeFeature.key.
		FragmentUtils.bindFeatureProvider(registrar, MicrositeFeature.key, MicrositeBindings.instance);
	}

	@Override
	public void setResolver(Container container) {
		ComponentModule.ComponentModuleDefaults.setResolver(this, container);
	}
}
