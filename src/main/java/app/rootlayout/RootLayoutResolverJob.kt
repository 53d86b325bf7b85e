/*
 * Watches the non-null root view configuration together with the current fragment manager, and for
 * each pair looks up the fragment for the configuration's feature. When one is found, a new
 * navigation fragment becomes the layout's current fragment. A listener that runs only once hands
 * it the feature fragment when it attaches.
 */
package app.rootlayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.Fragment
import app.navigation.redirect.FragmentHolder
import com.allevan.lorroren.rootview.RootViewConfiguration
import renravel.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

/**
 * Job that attaches the feature of the current root view configuration.
 */
internal class RootLayoutResolverJob(
    private val resolver: RootLayoutResolver,
) {
    /**
     * Handles every combination of root view configuration and fragment manager.
     */
    suspend fun run() {
        // Both are StateFlows, so this collect never completes on its own; it runs until the
        // calling coroutine is cancelled.
        combine(
            resolver.configurationProvider.configuration.asStateFlow().filterNotNull(),
            resolver.fragmentManager.asStateFlow()
        ) { configuration, fragmentManager ->
            handleConfiguration(configuration, fragmentManager)
        }.collect()
    }

    /**
     * Handle new configuration.
     */
    private suspend fun handleConfiguration(
        configuration: RootViewConfiguration,
        fragmentManager: FragmentManager
    ) {
        val fragmentHolder = resolver.fragmentSource.getFragmentHolder(configuration.feature)
        if (fragmentHolder is FragmentHolder.FragmentSource) {
            (fragmentHolder.getFragment() as? Fragment)?.let { fragment ->
                withContext(Dispatchers.Main) {
                    val navigationFragment = NavigationFragment()
                    // Declared first as a nullable var so the lambda can reference itself when
                    // unregistering.
                    var listener: FragmentOnAttachListener? = null
                    // Hands the fragment over once the navigation fragment is attached, then unregisters itself
                    listener = FragmentOnAttachListener { manager, attachedFragment ->
                        if (attachedFragment === navigationFragment) {
                            // The identity check means only this new instance's attach gets here,
                            // so earlier navigation fragments never receive the fragment.
                            manager.removeFragmentOnAttachListener(listener!!)
                            navigationFragment.retainedFragment = fragment
                        }
                    }
                    fragmentManager.addFragmentOnAttachListener(listener)

                    resolver.layout.currentFragment.value = navigationFragment
                }
            }
        }
    }
}
