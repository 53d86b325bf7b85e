package app.images

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.content.manager.ContentManager
import app.images2.DrawableImageLoader
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import app.testing.idleUntil
import com.allevan.core.images.recipe.ImagesConfiguration
import com.allevan.lorroren.component.IKImageView
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import feature.initializer.FeatureInitializerResolver
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import renravel.NavigationFragment
import server.ContentServer
import java.io.File

/**
 * The shipped images on screen: the images folder that the build makes for the start command
 * (target/server: the images archive and each image) is served by the content-server stand-in, and
 * the shipped "Core.Images" configuration, pointed at it, is synced by the started app's recipe;
 * the app's image service and the home screen's image widget then show them. (Drawn natively, for
 * the images' real pixels; the home screen is hosted in a plain activity: the launcher's root
 * layout is one for the app, which the start test's launcher, in the same native sandbox, takes.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageDisplayTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: ContentServer
    private lateinit var images: File

    @Before fun sync() {
        val files = folder.newFolder("server")
        File("target/server").copyRecursively(files)
        server = ContentServer(files, 0, "kiba").start()
        val shipped = File("src/main/content/core/images/config.json").readText().replace("http://localhost:8080/files", server.filesUrl)
        val configuration = Json.decodeFromString(ImagesConfiguration.serializer(), shipped)
        loadImages(folder, configuration)
        images = AppContainer.resolve<ImageDirectories>().getInternalImagesDirectory(configuration)
        assertEquals(listOf("kiba-images-1.zip"), server.downloads)
    }

    @After fun stop() = server.close()

    private val loader get() = AppContainer.resolve<DrawableImageLoader>()

    /** The colour in the middle of a decoded image. */
    private fun Drawable.centre(): Int = (this as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun imageViews(view: View): List<IKImageView> = when (view) {
        is IKImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { imageViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun theHomeImageWidgetShowsItsImageFromTheLocalFile() {
        // The shipped content applied, as the launcher's resume applies it (its images recipe finds
        // the synced images up to date), and its home collection shown in an activity.
        runBlocking {
            val contentManager = AppContainer.resolve<ContentManager>()
            contentManager.getContent()?.let { request -> contentManager.observe(request).catch { }.firstOrNull() }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = Json.decodeFromString(FeatureInfo.serializer(), """{"key":{"name":"LorroRen.WidgetCollection","version":1},"params":{"name":"home","analytics":{"screenName":"Home"}}}""")
        val screen = FragmentHolderKt.toFragment(AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(home))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, NavigationFragment().apply { retainedFragment = screen }).commitNow()

        idleUntil { imageViews(activity.window.decorView).singleOrNull()?.drawable != null }
        assertEquals(BANNER, imageViews(activity.window.decorView).single().drawable.centre())
        // Read from the synced images folder: nothing but the archive was downloaded.
        assertEquals(listOf("kiba-images-1.zip"), server.downloads)
    }

    @Test fun anImageMissingLocallyShowsThePlaceholderThenTheDownloadedFile() {
        File(images, "kiba-banner.png").delete()

        val shown = runBlocking { loader.downloadDrawableImage("kiba-banner.png", true, false).toList() }

        assertEquals(listOf(PLACEHOLDER, BANNER), shown.map { it.centre() })
        assertEquals(listOf("kiba-images-1.zip", "kiba-banner.png"), server.downloads)
        assertTrue(File(images, "kiba-banner.png").isFile)
    }

    @Test fun anSvgImageIsDrawn() {
        val svg = runBlocking { loader.downloadDrawableImage("kiba-mark.svg", false, false).first() } as BitmapDrawable

        assertEquals(48 to 48, svg.bitmap.width to svg.bitmap.height)
        assertEquals(MARK, svg.centre())
    }

    private companion object {
        // The colours of the project's images (src/main/images).
        const val BANNER = 0xFFFF8F00.toInt()
        const val PLACEHOLDER = 0xFF9E9E9E.toInt()
        const val MARK = 0xFF8E24AA.toInt()
    }
}
