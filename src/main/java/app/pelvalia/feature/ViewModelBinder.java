/*
 * Builds a FanscanViewModel. It resolves an HTTPClient, a PermissionManager, a StringResolver and
 * a ConfigStore from AppContainer.getInstance(), each under qualifier r_2.a with zero extra
 * arguments. The container and params arguments are only passed to l_2.d and play no part in the
 * lookups. Each call performs four resolutions and constructs a new view model; whether the
 * dependencies themselves are shared depends on their own bindings.
 */
package app.pelvalia.feature;

import he.r_2;

import app.http.HTTPClient;

import inject.Container;

import java.util.Arrays;

import app.localization.StringResolver;

import locator.ServiceLocator;

import permissions.PermissionManager;

import app.registry.FeatureParams;

import app.maps2.AppContainer;

import storage.ConfigStore;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

import viewmodel.FanscanViewModel;

public final class ViewModelBinder extends m_2 implements p_2 {
    public static final ViewModelBinder INSTANCE = new ViewModelBinder();

    public ViewModelBinder() {
        super(2);
    }

    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        l_2.d(container, "$this$bindViewModel");
        l_2.d(it, "it");

        // The global instance is fetched again before each lookup.
        Container scope = AppContainer.getInstance();
        Object[] params = new Object[0];
        r_2 qualifier = r_2.a;
        af.b_2 type = y_2.a(HTTPClient.class);
        // Copying the empty array gives another empty array, so FeatureParams wraps no arguments.
        Object[] args = Arrays.copyOf(params, params.length);
        // A binding of the wrong type fails at this cast with ClassCastException.
        HTTPClient http = (HTTPClient) ServiceLocator.resolve(scope.get(type, qualifier, new FeatureParams(args)));

        scope = AppContainer.getInstance();
        params = new Object[0];
        type = y_2.a(PermissionManager.class);
        args = Arrays.copyOf(params, params.length);
        PermissionManager pm = (PermissionManager) ServiceLocator.resolve(scope.get(type, qualifier, new FeatureParams(args)));

        scope = AppContainer.getInstance();
        params = new Object[0];
        type = y_2.a(StringResolver.class);
        args = Arrays.copyOf(params, params.length);
        StringResolver str = (StringResolver) ServiceLocator.resolve(scope.get(type, qualifier, new FeatureParams(args)));

        scope = AppContainer.getInstance();
        params = new Object[0];
        type = y_2.a(ConfigStore.class);
        args = Arrays.copyOf(params, params.length);
        ConfigStore cs = (ConfigStore) ServiceLocator.resolve(scope.get(type, qualifier, new FeatureParams(args)));

        // Arguments must follow the constructor's parameter order: HTTP client, permissions,
        // strings, config store.
        return new FanscanViewModel(http, pm, str, cs);
    }
}
