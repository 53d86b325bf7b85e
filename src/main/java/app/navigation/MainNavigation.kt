package app.navigation

import androidx.fragment.app.Fragment
import app.rootlayout.RootLayout
import kotlinx.coroutines.flow.MutableStateFlow

/** The main navigation: the root fragment of the app, the same flow as [RootLayout.rootUniqueFeature]. */
object MainNavigation {
    @JvmField
    val currentFragment: MutableStateFlow<Fragment?> = RootLayout.rootUniqueFeature
}
