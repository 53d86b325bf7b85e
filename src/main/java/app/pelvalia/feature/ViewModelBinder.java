package app.pelvalia.feature;

import kotlin.Unit;

import app.http.HTTPClient;

import app.container.Container;

import java.util.Arrays;

import app.localization.StringResolver;

import app.locator.ServiceLocator;

import permissions.PermissionManager;

import app.registry.FeatureParams;

import app.maps2.AppContainer;

import storage.ConfigStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.FanscanViewModel;

/**
 * Creates a new FanscanViewModel on every call. Its four dependencies come from the app container,
 * not from the container argument, which only goes to Intrinsics.checkNotNullParameter.
 */
public final class ViewModelBinder extends Lambda implements Function2 {
    public static final ViewModelBinder INSTANCE = new ViewModelBinder();

    public ViewModelBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // Each lookup uses empty parameters and the same qualifier. The lookup order matches the
        // FanscanViewModel constructor arguments.
        Container scope = AppContainer.getContainer();
        Object[] params = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        kotlin.reflect.KClass type = Reflection.getOrCreateKotlinClass(HTTPClient.class);
        Object[] args = Arrays.copyOf(params, params.length);
        HTTPClient http = (HTTPClient) ServiceLocator.unwrap(scope.get(type, qualifier, new FeatureParams(args)));

        scope = AppContainer.getContainer();
        params = new Object[0];
        type = Reflection.getOrCreateKotlinClass(PermissionManager.class);
        args = Arrays.copyOf(params, params.length);
        PermissionManager pm = (PermissionManager) ServiceLocator.unwrap(scope.get(type, qualifier, new FeatureParams(args)));

        scope = AppContainer.getContainer();
        params = new Object[0];
        type = Reflection.getOrCreateKotlinClass(StringResolver.class);
        args = Arrays.copyOf(params, params.length);
        StringResolver str = (StringResolver) ServiceLocator.unwrap(scope.get(type, qualifier, new FeatureParams(args)));

        scope = AppContainer.getContainer();
        params = new Object[0];
        type = Reflection.getOrCreateKotlinClass(ConfigStore.class);
        args = Arrays.copyOf(params, params.length);
        ConfigStore cs = (ConfigStore) ServiceLocator.unwrap(scope.get(type, qualifier, new FeatureParams(args)));

        return new FanscanViewModel(http, pm, str, cs);
    }
}
