package app.tabbar

import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import app.tabbar2.TabBarFragment
import app.testing.launchWithContent
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The tab bar ("LorroRen.TabBar") reached through the started app's feature resolver: a tab whose
 * conditions do not hold on this device has no menu item.
 */
@RunWith(RobolectricTestRunner::class)
class TabBarConditionTest {
    private fun tab(name: String, conditionSet: String) =
        """{"name":"$name","icon":"$name","eventName":"$name","conditionSet":$conditionSet,
            "display":{"type":"embedded","feature":{"key":{"name":"Maps.GeoMap","version":1},
              "params":{"geoJson":{"type":"FeatureCollection","features":[]},"analytics":{"screenName":"$name"}}}}}"""

    private fun platform(name: String) =
        """{"predicate":"p","conditions":{"p":{"key":{"name":"Core.Platform","version":1},"params":{"platform":"$name"},"fallback":false}}}"""

    @Test fun aTabWhoseConditionIsFalseIsHidden() {
        // The started app's root is shown first, so that it can't replace the tab bar added below.
        val activity = launchWithContent().get()
        val params = Json.parseToJsonElement("""{"items":[${tab("Map", "null")},${tab("iOS", platform("ios"))},${tab("Android", platform("Android"))}]}""")

        val holder = AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(FeatureKey("LorroRen.TabBar", 1), params))
        val tabBar = FragmentHolderKt.toFragment(holder) as TabBarFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabBar).commitNow()
        ShadowLooper.idleMainLooper()

        val menu = tabBar.binding.tabbarBnv.menu
        assertEquals(listOf("Map", "Android"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }
}
