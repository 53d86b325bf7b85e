package app.di

import app.analytics.KibaAnalytics
import app.layout3.LayoutController
import app.logging2.CompositeLogTree
import app.maps2.AppContainer
import app.redirection.GeofenceModule
import app.rootview.RootViewRecipe
import links.LinksRecipe
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recipe.assets.LorroRenRecipe
import remotestate.dispatch.RemoteStateDispatcher
import storage.config.RemoteStateStore

/** The module tree that KibaApplication registers at start binds what the start resolves. */
@RunWith(RobolectricTestRunner::class)
class StartModulesTest {
    @Test fun startModulesBindWhatTheStartResolves() {
        val app = RuntimeEnvironment.getApplication()
        // The run configuration the content job will ship; read when the content side is resolved.
        java.io.File(app.filesDir, "content").mkdirs()
        java.io.File(app.filesDir, "content/runConfig.json")
            .writeText("""{"content":{"fileName":"content.zip","secret":"s","schema":1,"version":1,"project":"kiba"}}""")
        val registry = ModuleRegistry()
        registry.register(ServicesModule(app))
        registry.register(*(listOf(GeofenceModule()) + FeatureModules.modules).toTypedArray())
        AppContainer.locator = ServiceLocator(CompositeLogTree(), registry, app)
        registry.initialize(emptyList())

        AppContainer.resolve<RootViewRecipe>()
        AppContainer.resolve<LinksRecipe>()
        AppContainer.resolve<RemoteStateStore>()
        AppContainer.resolve<LayoutController>()
        assertSame(AppContainer.resolve<KibaAnalytics>(), AppContainer.resolve<KibaAnalytics>())
        assertSame(AppContainer.resolve<RemoteStateDispatcher>(), AppContainer.resolve<RemoteStateDispatcher>())
        assertNotSame(AppContainer.resolve<LorroRenRecipe>(), AppContainer.resolve<LorroRenRecipe>())
    }
}
