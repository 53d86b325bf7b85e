package app.links;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allevan.lorroren.navigation.route.Route;

/**
 * Returns a [Route] for the given key.
 */
public interface RouteFinder {
  /**
   * Returns null when no route is known for the key.
   */
  @Nullable
  Route find(@NonNull String key);
}
