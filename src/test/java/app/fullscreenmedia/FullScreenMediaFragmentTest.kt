package app.fullscreenmedia

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.fragments.FragmentFactory
import app.fragments.FullScreenMediaFragment
import com.allevan.app.MainActivity
import com.allevan.lorroren.fullscreenmedia.data.FullScreenMediaData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/**
 * The full-screen image screen as the feature hands it out (FragmentFactory over the feature's
 * FullScreenMediaData: the resolved image file and the screen's analytics name).
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenMediaFragmentTest {
    @Test fun anImageFileShowsFullScreen() {
        val image = File(Files.createTempDirectory("images").toFile(), "stage.png")
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

        val fragment = FragmentFactory(FullScreenMediaData(image.path, "Stage map")).getFragment() as FullScreenMediaFragment
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val shown = (fragment.binding.imageFullScreen.drawable as BitmapDrawable).bitmap
        assertEquals(40 to 30, shown.width to shown.height)
        controller.pause().stop().destroy()
    }
}
