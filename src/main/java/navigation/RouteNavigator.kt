package navigation

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.navigation.redirect.FragmentHolderKt
import app.rootlayout.RootLayout
import app.ui.fragment.FragmentUtils
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import feature.initializer.FeatureInitializerResolver
import renravel.FeatureEmbedder
import routing.Router

/**
 * The [Navigator] (also the widgets' [Router]): a route's feature is pushed onto, or presented
 * over, the stack of the innermost embedder that the fragment it is followed from lies in (the
 * root's without a fragment), a pushed one with its back button (navigation flag 1, which the
 * toolbar stylers read); an External route's URL opens in the app that views it. Alerts show over
 * the activity of the root layout.
 */
class RouteNavigator(private val featureResolver: FeatureInitializerResolver) : Router {
    override fun navigate(route: Route, from: Fragment?) {
        val root = RootLayout.rootUniqueFeature.value
        val embedder = (generateSequence(from) { it.parentFragment } + listOfNotNull(root))
            .firstOrNull { it is FeatureEmbedder<*> } as FeatureEmbedder<*>?
        when (route) {
            is Route.Push -> embedder?.pushLayout(fragmentOf(route.feature).also { FragmentUtils.addNavigationButtonsFlags(it, 1) })
            is Route.Present -> embedder?.presentLayout(fragmentOf(route.feature))
            is Route.External -> (from ?: root)?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route.url)))
        }
    }

    override fun showUnavailable(title: String, text: String) = showAlert(title, text)

    override fun showAlert(title: String, message: String) {
        val activity = RootLayout.rootUniqueFeature.value?.activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun fragmentOf(feature: FeatureInfo): Fragment =
        FragmentHolderKt.toFragment(featureResolver.resolveLayout(feature))
            ?: throw IllegalArgumentException("Feature $feature has no fragment")
}
