/*
 * A single Robolectric test writes a 40×30 PNG into the internal images folder chosen by the
 * images recipe's configuration. It then opens the sample screen from screen data naming that file
 * and checks the title text and the loaded bitmap's size.
 */
package sample

import app.activitydetail.ScreenDataWrapper
import app.navigation.redirect.FragmentHolderKt
import app.navigation.redirect.RedirectionHash
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.images.ImageDirectories
import app.maps2.AppContainer
import app.testing.idleUntil
import app.testing.launchWithContent
import com.allevan.lorroren.sample.SampleData
import core.images.recipe.ImagesRecipe2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The sample screen (screen type 4), shown in the started app: the sample's text, and its image by name from the images folder. */
@RunWith(RobolectricTestRunner::class)
class SampleScreenTest {
    @Test fun theSampleScreenShowsTheSamplesTextAndImage() {
        val activity = launchWithContent().get()
        val configuration = AppContainer.resolve<ImagesRecipe2>().configHolder.config.value!!
        // The configuration must already be set once the app is launched, or the !! throws; mkdirs
        // creates the folder if it does not exist yet.
        val images = AppContainer.resolve<ImageDirectories>().getInternalImagesDirectory(configuration).apply { mkdirs() }
        File(images, "parade.png").outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val fragment = FragmentHolderKt.toFragment(ScreenDataWrapper(SampleData("Parade route opens at 8", "parade.png"), RedirectionHash(FeatureKey("LorroRen.Sample", 1), null))) as SampleFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The image loads asynchronously, so the test waits for a drawable to appear.
        idleUntil { fragment.image.drawable != null }

        assertEquals("Parade route opens at 8", fragment.title.text.toString())
        val shown = (fragment.image.drawable as BitmapDrawable).bitmap
        // A 40×30 size shows that the screen loaded the file written above.
        assertEquals(40 to 30, shown.width to shown.height)
    }
}
