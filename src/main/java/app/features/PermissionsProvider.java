/*
 * A two-argument function the registrar calls with a container and feature params. It resolves a
 * PermissionManager from the container, using Unit as the qualifier and fresh empty params rather
 * than the passed ones. It unwraps the result through ServiceLocator and hands it to
 * PermissionsFactory.INSTANCE, which builds the WebViewModel.
 */
package app.features;

import kotlin.Unit;

import permissions.PermissionManager;

import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PermissionsProvider extends Lambda implements Function2 {
    public PermissionsProvider(kotlin.jvm.functions.Function1 $function0) {
        super(2);
    }

    @Override
    public Object invoke(Object container, Object params) {
        Container $this$viewModel = (Container) container;
        FeatureParams it = (FeatureParams) params;
        PermissionsFactory factory = PermissionsFactory.INSTANCE;
        Unit qualifier = Unit.INSTANCE;
        return factory.invoke(ServiceLocator.unwrap($this$viewModel.resolve(Reflection.getOrCreateKotlinClass(PermissionManager.class), qualifier, new FeatureParams(new Object[0]))));
    }
}
