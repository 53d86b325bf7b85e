package com.allevan.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.links.RouteFinder
import app.links2.LinksConfigurationHolder
import app.maps2.AppContainer
import app.redirection.SetupRedirection
import app.rootfragment.KibaMainActivity
import app.rootfragment.MainViewModel
import com.allevan.tournamentofroses.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The launcher: its own content is the plain activity_main frame; KibaMainActivity lays the
 * loading overlay over it, and the root layout (the root feature) comes on top of both.
 * It also takes the app's links ("kiba://KEY", the deeplink_scheme): the route the links
 * configuration gives the key is followed from the root once the root is shown.
 */
class MainActivity : KibaMainActivity() {
    override val layoutResId: Int = R.layout.activity_main

    /** The activity's MainViewModel (the same instance KibaMainActivity uses), for the redirection set-up. */
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // Follows the pending routes for as long as the activity lives.
        lifecycleScope.launch { SetupRedirection(this@MainActivity)() }
        // A recreated activity has followed its link already.
        if (savedInstanceState == null) takeLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        takeLink(intent)
    }

    /**
     * A link's key is its host and path ("kiba://home" is "home"); its route becomes the pending
     * route once the links configuration is there (content is applied on resume). A key the
     * configuration does not know is logged and dropped.
     */
    private fun takeLink(intent: Intent?) {
        val link = intent?.data?.takeIf { intent.action == Intent.ACTION_VIEW && it.scheme == getString(R.string.deeplink_scheme) } ?: return
        val key = "${link.host.orEmpty()}${link.path.orEmpty()}".trim('/')
        lifecycleScope.launch {
            AppContainer.resolve<LinksConfigurationHolder>().configuration.filterNotNull().first()
            val route = AppContainer.resolve<RouteFinder>().find(key)
            if (route == null) AppContainer.logWarn(AppContainer.getContainer().logger, "No route for link $link")
            else viewModel.pendingRoute.value = route
        }
    }
}
