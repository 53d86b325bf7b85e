package app.rootfragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.maps2.AppContainer
import app.rootlayout.RootLayoutResolver
import app.rootlayout.RootLayoutResolverJob
import app.rootlayout.RootViewConfigurationHolder
import com.allevan.lorroren.rootview.RootViewConfiguration
import feature.initializer.FeatureInitializerResolver
import java.util.WeakHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The root view configuration each activity's fragment manager shows now. */
private val shownConfigurations = WeakHashMap<FragmentManager, RootViewConfiguration>()

/**
 * The root set-up of [activity], run while it is resumed: the root layout job puts the root
 * feature of the root view configuration into the activity, and again each time another
 * configuration is applied. A configuration this activity already shows is not handed to the job
 * again, so resuming keeps the screens the user opened.
 */
suspend fun rootFragmentSetup(activity: FragmentActivity) {
    val container = AppContainer.getContainer()
    val fragmentManager = activity.supportFragmentManager
    val configurations = container.get<RootViewConfigurationHolder>()
    val toShow = RootViewConfigurationHolder()
    coroutineScope {
        launch {
            configurations.configuration.filterNotNull().collect { configuration ->
                if (shownConfigurations[fragmentManager] != configuration) {
                    shownConfigurations[fragmentManager] = configuration
                    toShow.configuration.value = configuration
                }
            }
        }
        // The feature resolver is looked up once there is a configuration to show, so an activity
        // started before any content is applied waits without needing it.
        toShow.configuration.filterNotNull().first()
        RootLayoutResolverJob(
            RootLayoutResolver(
                configurationProvider = toShow,
                fragmentManager = MutableStateFlow(fragmentManager),
                fragmentSource = container.get<FeatureInitializerResolver>(),
            )
        ).run()
    }
}
