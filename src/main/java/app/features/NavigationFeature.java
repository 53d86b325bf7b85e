/*
 * Registers the web view feature with the component registrar in two steps. First, a feature
 * provider under WebViewFeature.WEB_VIEW_KEY builds WebViewFeature from the container. Second, a
 * ViewModel provider builds WebViewModel with a PermissionManager taken from the container.
 * setResolver hands the container to the shared ComponentModule default.
 */
package app.features;

import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import webview.WebViewModel;

import app.container.Container;
import app.di.ComponentModule;
import app.factory.ProviderAdapter;
import binding.BindingKind;
import app.registry.ComponentRegistrar;
import app.ui.fragment.FragmentUtils;

import kotlin.jvm.internal.Reflection;

public final class NavigationFeature implements ComponentModule {

  @Override
  public void register(ComponentRegistrar registrar) {
    FeatureKey key = WebViewFeature.WEB_VIEW_KEY;
    FragmentUtils.bindFeatureProvider(
        registrar,
        key,
        new WebViewProvider(WebViewFactory.INSTANCE)
    );
    PermissionsProvider permissionsProvider = new PermissionsProvider(PermissionsFactory.INSTANCE);
    registrar.registerProvider(
      Reflection.getOrCreateKotlinClass(ViewModel.class),
      BindingKind.PROVIDER,
      WebViewModel.class,
      new ProviderAdapter(permissionsProvider, 1)
    );
  }

  @Override
  public void setResolver(Container container) {
    ComponentModule.ComponentModuleDefaults.setResolver(this, container);
  }
}
