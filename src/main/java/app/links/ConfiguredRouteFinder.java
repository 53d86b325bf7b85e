package app.links;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allevan.lorroren.links.LinksConfiguration;
import com.allevan.lorroren.navigation.route.Route;

import app.links2.LinksConfigurationHolder;

/**
 * Returns a [Route] for the given key using configuration.
 * See [LinksConfiguration].
 */
public final class ConfiguredRouteFinder implements RouteFinder {
  /**
   * The holder is read on every lookup, so a configuration set after this finder is built is still
   * used.
   */
  public final LinksConfigurationHolder configHolder;

  public ConfiguredRouteFinder(final LinksConfigurationHolder configHolder) {
    this.configHolder = configHolder;
  }

  @Nullable
  @Override
  public Route find(@NonNull String key) {
    // Null while no configuration is set. In that case every key yields null, as does any
    // configuration without routeLinks.
    LinksConfiguration configuration = configHolder.configuration.getValue();
    return configuration == null || configuration.routeLinks == null
            ? null
            : configuration.routeLinks.get(key);
  }
}
