package navigation

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.navigation.redirect.FragmentHolderKt
import app.rootlayout.RootLayout
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import feature.initializer.FeatureInitializerResolver
import renravel.FeatureEmbedder

/**
 * The [Navigator]: a Push route's feature slides onto the stack of the embedder it is followed
 * from, a Present route's feature is hosted over the root, an External route's URL opens in the
 * app that views it. Alerts show over the activity of the root layout.
 */
class RouteNavigator(private val featureResolver: FeatureInitializerResolver) : Navigator {
    override fun navigate(route: Route, from: Fragment) {
        when (route) {
            is Route.Push -> (from as? FeatureEmbedder<*>)?.pushLayout(fragmentOf(route.feature))
            is Route.Present -> (from as? FeatureEmbedder<*>)?.presentLayout(fragmentOf(route.feature))
            is Route.External -> from.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route.url)))
        }
    }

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
