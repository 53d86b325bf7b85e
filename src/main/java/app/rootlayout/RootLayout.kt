package app.rootlayout

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's root layout: the fragment the launcher activity shows at its root, a
 * NavigationFragment holding the root feature of the root view configuration.
 */
class RootLayout {
    companion object {
        /**
         * The root fragment, null until RootLayoutResolverJob sets one; RootLayoutController puts
         * each new one into the activity. Also reached as MainNavigation.currentFragment.
         */
        @JvmField
        val rootUniqueFeature = MutableStateFlow<Fragment?>(null)
    }
}
