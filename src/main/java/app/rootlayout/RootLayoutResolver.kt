package app.rootlayout

import androidx.fragment.app.FragmentManager
import app.navigation.MainNavigation
import app.navigation.redirect.FragmentHolder
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import feature.initializer.FeatureInitializerResolver
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What [RootLayoutResolverJob] works from: the root view configuration, the fragment manager of
 * the activity that shows the root, the resolver that turns the configured feature into its
 * fragment, and the root layout whose current fragment the job sets.
 */
class RootLayoutResolver(
    val configurationProvider: RootViewConfigurationHolder,
    val fragmentManager: MutableStateFlow<FragmentManager>,
    val fragmentSource: FeatureInitializerResolver,
    val layout: MainNavigation = MainNavigation,
)

/** The fragment holder of the root feature, built through the feature's initializer. */
internal fun FeatureInitializerResolver.getFragmentHolder(feature: FeatureInfo): FragmentHolder = resolveLayout(feature)
