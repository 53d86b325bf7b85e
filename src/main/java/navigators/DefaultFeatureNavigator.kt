package navigators

import android.content.Context
import feature.initializer.FeatureInitializerResolver
import kotlinx.coroutines.flow.StateFlow

/**
 * The [FeatureNavigator] built by renravel.DiFeatureModule from the container's feature resolver,
 * context and state flow, in that order.
 */
class DefaultFeatureNavigator(
    @JvmField val featureResolver: FeatureInitializerResolver,
    @JvmField val context: Context,
    @JvmField val state: StateFlow<*>,
) : FeatureNavigator
