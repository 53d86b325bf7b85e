package app.features;

import androidx.lifecycle.f0_2;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import webview.WebViewModel;

import app.container.Container;
import app.di.ComponentModule;
import app.factory.ProviderAdapter;
import app.provision.BindingKind;
import app.registry.ComponentRegistrar;
import app.ui.fragment.FragmentUtils;

import collection.util.y_2;

public final class NavigationFeature implements ComponentModule {

  @Override
  public void register(ComponentRegistrar registrar) {
    FeatureKey key = WebViewFeature.WEB_VIEW_KEY;
    // Registers the web view feature under WEB_VIEW_KEY. WebViewProvider builds it from services
    // resolved in the container.
    FragmentUtils.bindFeatureProvider(
        registrar,
        key,
        new WebViewProvider(WebViewFactory.INSTANCE)
    );
    PermissionsProvider permissionsProvider = new PermissionsProvider(PermissionsFactory.INSTANCE);
    // Registers WebViewModel with BindingKind.PROVIDER. It is built through PermissionsProvider
    // from the container's PermissionManager.
    registrar.registerProvider(
      y_2.a(f0_2.class),
      BindingKind.PROVIDER,
      WebViewModel.class,
      new ProviderAdapter(permissionsProvider, 1)
    );
  }

  @Override
  public void configure(Container container) {
    ComponentModule.DefaultImpls.configure(this, container);
  }
}
