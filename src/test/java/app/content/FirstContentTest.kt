package app.content

import activity.data.DatabaseActivityRepository
import app.content.manager.ContentManager
import app.content.widgets.WidgetCollectionRecipe
import app.di.FeatureModules
import app.di.ModuleRegistry
import app.di.ServiceLocator
import app.di.ServicesModule
import app.di.bindings.ScheduleItemStore
import app.event.EventRecipe
import app.event.database.RoomDatabaseHelper
import app.links.RouteFinder
import app.logging2.CompositeLogTree
import app.maps2.AppContainer
import app.redirection.GeofenceModule
import app.registration.RegistrationRecipe
import app.registration.RegistrationState
import app.rootview.RootViewRecipe
import app.scheduleitem.DatabaseScheduleItemRepository
import app.storage.ImageLoader
import app.timeslot.DatabaseTimeSlotRepository
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.ui.titlesubtitlewidget.TitleSubtitleWidgetParameters
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionData
import content.config.LocationConfigRecipeFactory
import content.recipe.ContentRecipe
import core.images.recipe.ImagesRecipe2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import links.LinksRecipe
import loaders.DatabaseStageRepository
import location.module.LocationConfigurationHolder
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recipe.CoreRecipe
import recipe.assets.LorroRenRecipe
import recipe.maps.MapsConfigurationHolder
import recipe.maps.MapsRecipe
import recipes.ContentRecipeFactory
import widget.collection.WidgetCollectionConfigurationHolder
import java.io.File

/**
 * The first content (src/main/assets/content/runConfig.json and the archive packed from
 * src/main/content) is opened, processed and applied by the content manager, every recipe
 * reading its folder into its holder.
 */
@RunWith(RobolectricTestRunner::class)
class FirstContentTest {
    @get:Rule val folder = TemporaryFolder()

    /** The archive build/make-content.sh made, else one packed here the same way. */
    private fun archive(run: RunConfiguration.Content): File {
        val made = File("target/assets/content/${run.fileName}")
        if (made.isFile) return made
        val zip = File(folder.root, run.fileName)
        val parameters = ZipParameters().apply { isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES }
        ZipFile(zip, run.fileName.replace(".zip", run.secret + "zip").toCharArray()).use { out ->
            val src = File("src/main/content")
            src.walk().filter { it.isFile }.sorted().forEach {
                out.addFile(it, parameters.apply { fileNameInZip = it.relativeTo(src).invariantSeparatorsPath })
            }
        }
        return zip
    }

    @Test fun firstContentIsProcessedAndAppliedByEveryRecipe() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val runConfig = File("src/main/assets/content/runConfig.json")
        val run = Json.decodeFromString(RunConfiguration.serializer(), runConfig.readText()).content
        File(app.filesDir, "content").mkdirs()
        runConfig.copyTo(File(app.filesDir, "content/runConfig.json"), overwrite = true)
        archive(run).copyTo(File(app.filesDir, "content/${run.fileName}"), overwrite = true)

        val registry = ModuleRegistry()
        registry.register(ServicesModule(app))
        registry.register(*(listOf(GeofenceModule()) + FeatureModules.modules).toTypedArray())
        AppContainer.locator = ServiceLocator(CompositeLogTree(), registry, app)
        registry.initialize(emptyList())

        val manager = AppContainer.resolve<ContentManager>()
        val core = AppContainer.resolve<CoreRecipe>()
        val images = AppContainer.resolve<ImagesRecipe2>()
        val rootView = AppContainer.resolve<RootViewRecipe>()
        val links = AppContainer.resolve<LinksRecipe>()
        // Recipes whose modules are not in the build yet: built here on their own holders.
        val widgets = WidgetCollectionRecipe(WidgetCollectionConfigurationHolder())
        val registration = RegistrationRecipe(RegistrationState())
        val maps = MapsRecipe(MapsConfigurationHolder())
        val helper = RoomDatabaseHelper(app, CoroutineScope(Dispatchers.IO))
        val event = EventRecipe(ScheduleItemStore(AppContainer.resolve(), app, helper))
        listOf(
            core, images, AppContainer.resolve<LocationConfigRecipeFactory>(), AppContainer.resolve<ContentRecipe>(),
            rootView, AppContainer.resolve<LorroRenRecipe>(), widgets, links, registration, event, maps,
        ).forEach { manager.putEntry(it) }

        // As sync.ConcreteSyncService: the shipped archive in the app's storage.
        val content = Content(
            ContentArchive(AppContainer.resolve<ImageLoader>().fileFor("content/${run.fileName}"), run.secret),
            run.version, run.schema, run.project,
        )
        manager.process(content).toList()
        assertTrue(content.currentState().toString(), content.currentState() is State.Processed)
        manager.apply(content, false).toList()
        val applied = content.currentState()
        assertTrue(applied.toString(), applied is State.Applied)
        assertEquals(11, (applied as State.Applied).recipeKeys.size)

        val coreConfig = core.holder.configuration.value!!
        assertEquals("http://localhost:8080/ota/contents", coreConfig.ota.apiUrl)
        assertEquals("http://localhost:8080/remote-state", coreConfig.remoteState.apiUrl)
        assertEquals("kiba", images.configHolder.config.value!!.project)
        val region = AppContainer.resolve<LocationConfigurationHolder>().configuration.value!!.regions.single()
        assertEquals("Venue", region.regionName)
        assertEquals("en", AppContainer.resolve<ContentRecipe>().configuration.value!!.defaultLocale)

        val root = rootView.holder.configuration.value!!.feature
        assertEquals("LorroRen.WidgetCollection", root.key.name)
        val home = root.params!!.jsonObject["name"]!!.jsonPrimitive.content
        // The root feature's parameters are the widget collection feature's (LorroRen.TabBar's
        // parameter class is not in the sources, so the root is the home widget collection).
        assertEquals("Home", Json.decodeFromJsonElement(WidgetCollectionData.serializer(), root.params!!).analytics.screenName)
        val instance = widgets.collection.configuration.value!!.instances.getValue(home)
        val widget = instance.widgets.single()
        assertEquals("LorroRen.Widget.TitleSubtitle", widget.key.name)
        assertEquals("Welcome", Json.decodeFromJsonElement(TitleSubtitleWidgetParameters.serializer(), widget.params).title)
        val link = AppContainer.resolve<RouteFinder>().find("home") as Route.Push
        assertEquals(root.key, link.feature.key)
        assertEquals(android.graphics.Color.WHITE, AppContainer.resolve<ContentRecipeFactory>().defaultColors.topBar.background.light)

        assertEquals("kiba", registration.state.registrationConfigFlow.value!!.brandId)
        assertEquals("Venue", maps.holder.configuration.value!!.locations.getValue("venue").name)
        val activity = DatabaseActivityRepository(helper).getActivities().first().single()
        assertEquals("Opening", activity.name)
        val item = DatabaseScheduleItemRepository(helper).getSchedule(1).first().single()
        assertEquals("Main stage", DatabaseStageRepository(helper).loadItem(1).first()!!.name)
        assertEquals(10, DatabaseTimeSlotRepository(helper).getTimeSlotForScheduleItem(1).first()!!.start!!.hour)
        assertEquals("Opening", item.name)
    }
}
