/*
 * Sets up the process in onCreate, in a fixed order. Firebase and the shipped content come first.
 * Then a composite log tree and a module registry feed a ServiceLocator, which is published to
 * AppContainer before anything is resolved. Resolved recipe entries are registered with the
 * ContentManager, and then content processing and analytics initialization block the calling
 * thread. The layout load runs in the background and is not awaited, and device attributes are
 * pushed as remote state while the stored device-info version is below 5.
 */
package com.allevan.app

import android.app.Application
import android.os.Build
import android.telephony.TelephonyManager
import app.analytics.KibaAnalytics
import app.content.manager.ContentManager
import app.content.widgets.WidgetCollectionRecipe
import app.content4.attributeSettings
import app.content4.putRemoteState
import app.di.ServicesModule
import app.di.FeatureModules
import app.di.ModuleRegistry
import app.di.ServiceLocator
import app.event.EventRecipe
import app.layout3.LayoutController
import app.logging2.CompositeLogTree
import app.logging2.LogTree
import app.logging3.LogcatTree
import app.maps2.AppContainer
import app.storage.ImageLoader
import com.allevan.core.content.initialcontent.InitialContent
import com.allevan.core.content.initialcontent.RunConfiguration
import recipe.assets.LorroRenRecipe
import app.redirection.GeofenceModule
import app.registration.RegistrationRecipe
import app.rootview.RootViewRecipe
import com.google.firebase.FirebaseApp
import content.loader.RecipeEntry
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import links.LinksRecipe
import recipe.maps.MapsRecipe
import remotestate.dispatch.RemoteStateDispatcher
import storage.config.RemoteStateStore

class KibaApplication : Application() {

    /**
     * Private and not cancelled anywhere in this class, so launched work is not bound to any
     * component's lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The content that ships with the app goes into the files folder on the first start.
        InitialContent.install(this)

        val diModules = listOf(GeofenceModule()) + FeatureModules.modules

        val baseTrees = listOf(
            LogcatTree(),
            CrashlyticsLogger()
        )

        val compositeLogTree = CompositeLogTree()
        for (tree in baseTrees) {
            // Each base tree is added as a one-element array while holding the lock on the shared
            // trees list.
            synchronized(compositeLogTree.trees) {
                compositeLogTree.trees.addAll(arrayOf<LogTree>(tree))
            }
        }

        val moduleRegistry = ModuleRegistry()
        moduleRegistry.register(ServicesModule(this))
        moduleRegistry.register(*diModules.toTypedArray())
        // The locator must be assigned before the first AppContainer.resolve below, and the
        // registry is initialized only after it is in place.
        AppContainer.locator = ServiceLocator(compositeLogTree, moduleRegistry, this)
        moduleRegistry.initialize(emptyList())

        val contentManager: ContentManager = AppContainer.resolve()

        // The two groups are flattened in order, so entries reach putEntry as root view, LorroRen,
        // widget collection, links, registration, event, maps.
        val recipeEntries = listOf(
            listOf<RecipeEntry>(
                AppContainer.resolve<RootViewRecipe>(),
                AppContainer.resolve<LorroRenRecipe>(),
                AppContainer.resolve<WidgetCollectionRecipe>(),
                AppContainer.resolve<LinksRecipe>()
            ),
            emptyList<RecipeEntry>() +
                listOf(AppContainer.resolve<RegistrationRecipe>()) +
                listOf(AppContainer.resolve<EventRecipe>()) +
                listOf(AppContainer.resolve<MapsRecipe>())
        )

        recipeEntries.flatten()
            .forEach { entry -> contentManager.putEntry(entry) }

        // Until a content of the run configuration's schema is known, the shipped archive is
        // processed here; the launcher's resume applies it.
        runBlocking {
            // Content is processed against resolved entries, so this must follow the putEntry loop
            // and finishes before analytics starts.
            InitialContent.process(contentManager, AppContainer.resolve<RunConfiguration>().content, AppContainer.resolve<ImageLoader>())
        }

        runBlocking {
            val analytics = AppContainer.resolve<KibaAnalytics>()
            analytics.initialize()
        }

        // onCreate can return before the layout load completes.
        scope.launch {
            AppContainer.resolve<LayoutController>().load()
        }

        val remoteStateConfig = AppContainer.resolve<RemoteStateStore>()
        val remoteStateDispatch = AppContainer.resolve<RemoteStateDispatcher>()

        // Device attributes are only sent again when their stored version is outdated
        if (attributeSettings(remoteStateConfig.preferences).deviceInfoVersion.get() < 5) {
            // The safe cast yields null if the service is missing, which makes the carrier an
            // empty string.
            val manager = getSystemService("phone") as? TelephonyManager
            val carrier = manager?.simOperatorName ?: ""

            putRemoteState(remoteStateDispatch, "platform", JsonPrimitive("android"), false)
            putRemoteState(remoteStateDispatch, "app_version", JsonPrimitive("4.0.0"), false)
            // Of these five puts, only the carrier passes true as the last argument.
            putRemoteState(remoteStateDispatch, "carrier", JsonPrimitive(carrier), true)
            putRemoteState(remoteStateDispatch, "device", JsonPrimitive("${Build.MANUFACTURER} ${Build.MODEL}"), false)
            putRemoteState(remoteStateDispatch, "os_version", JsonPrimitive(Build.VERSION.SDK_INT.toString()), false)
            // Written after all puts, so a stored value of 3 triggers one send and later starts
            // skip the block.
            attributeSettings(remoteStateConfig.preferences).deviceInfoVersion.set(5)
        }
    }
}
