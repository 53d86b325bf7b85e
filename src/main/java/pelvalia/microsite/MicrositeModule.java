/*
 * Registers MicrositeBindings with the component registrar as the provider for
 * MicrositeFeature.key.
 */
package pelvalia.microsite;

import app.di.ComponentModule;
import app.registry.ComponentRegistrar;
import app.container.Container;
import app.ui.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MicrositeModule implements ComponentModule {
	@Override
	public void register(final ComponentRegistrar registrar) {
		Intrinsics.checkNotNullParameter(registrar, "registrar");

		FragmentUtils.bindFeatureProvider(registrar, MicrositeFeature.key, MicrositeBindings.instance);
	}

	@Override
	public void setResolver(Container container) {
		// Uses the interface's default resolver setup; nothing module-specific is stored.
		ComponentModule.ComponentModuleDefaults.setResolver(this, container);
	}
}
