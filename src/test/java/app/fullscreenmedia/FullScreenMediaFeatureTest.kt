/*
 * Starts the launcher with its content applied and finds the internal images folder from the
 * images recipe's configuration. PNG files are written into that folder, and the feature is
 * resolved through FeatureInitializerResolver with an image name as its parameter. The returned
 * holder becomes a FullScreenMediaFragment, which is attached to the activity so its bitmap can be
 * measured. A name whose extension is not an image is refused with UnmetParametersException, and
 * the error carries the parameters it was given.
 */
package app.fullscreenmedia

import app.testing.launchWithContent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.fragments.FullScreenMediaFragment
import app.images.ImageDirectories
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import core.images.recipe.ImagesRecipe2
import feature.initializer.FeatureInitializerException.UnmetParametersException
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The full-screen media feature ("LorroRen.FullScreenMedia") reached through the started app's
 * feature resolver, by its key, with an image name from the images folder as parameters.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenMediaFeatureTest {
    private val key = FeatureKey("LorroRen.FullScreenMedia", 1)
    private lateinit var activity: MainActivity
    private lateinit var images: File

    /** The launcher, once its resume has applied the shipped content (the images configuration too). */
    @Before fun start() {
        activity = launchWithContent().get()
        // config.value is read with !!, so this step depends on launchWithContent having already
        // applied the content; if it had not, value would be null and the test would fail here.
        val configuration = AppContainer.resolve<ImagesRecipe2>().configHolder.config.value!!
        // mkdirs makes sure the folder exists before png writes into it.
        images = AppContainer.resolve<ImageDirectories>().getInternalImagesDirectory(configuration).apply { mkdirs() }
    }

    /**
     * The name is put into the JSON text unescaped, so it must not contain quotes.
     */
    private fun params(name: String) = Json.parseToJsonElement("""{"name":"$name","analytics":{"screenName":"Stage map"}}""")

    /**
     * Writes a 40×30 ARGB_8888 bitmap as a PNG at quality 100. Those dimensions are what the first
     * test checks.
     */
    private fun png(name: String) =
        File(images, name).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

    @Test fun anImageFileShowsFullScreen() {
        png("stage.png")

        val holder = AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(key, params("stage.png")))
        val fragment = FragmentHolderKt.toFragment(holder) as FullScreenMediaFragment
        // commitNow attaches the fragment right away, so its view and binding exist on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val shown = (fragment.binding.imageFullScreen.drawable as BitmapDrawable).bitmap
        // The drawn bitmap is still 40×30, the size that was written, so the file was decoded
        // without being scaled.
        assertEquals(40 to 30, shown.width to shown.height)
    }

    @Test fun aNonImageFileIsRefusedWithTheFeaturesUnmetParametersError() {
        // Decodable PNG bytes: only the name's extension (application/pdf) makes it a non-image.
        png("stage.pdf")
        val params = params("stage.pdf")

        val error = assertThrows(UnmetParametersException::class.java) {
            AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(key, params))
        }
        // The exception holds the exact JSON element that was passed in.
        assertEquals(params, error.parameters)
    }
}
