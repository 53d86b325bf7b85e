package app.features;

import he.r_2;

import permissions.PermissionManager;

import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import te.p_2;

import collection.util.m_2;
import collection.util.y_2;

public final class PermissionsProvider extends m_2 implements p_2 {
    public PermissionsProvider(te.l_2 $function0) {
        super(2);
    }

    @Override
    public Object i(Object container, Object params) {
        Container $this$viewModel = (Container) container;
        FeatureParams it = (FeatureParams) params;
        PermissionsFactory factory = PermissionsFactory.INSTANCE;
        r_2 qualifier = r_2.a;
        return factory.j(ServiceLocator.get($this$viewModel.resolve(y_2.a(PermissionManager.class), qualifier, new FeatureParams(new Object[0]))));
    }
}
