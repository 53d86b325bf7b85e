package app.testing

import android.content.Intent
import app.content.manager.ContentManager
import app.maps2.AppContainer
import com.allevan.app.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds, at most 30 s (the app's work also runs on other threads). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}

/**
 * The launcher built up to RESUMED (started by [intent], e.g. a link, when given), once its resume
 * has applied the shipped content.
 */
fun launchWithContent(intent: Intent? = null): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val manager = AppContainer.resolve<ContentManager>()
    idleUntil { manager.appliedContent.value != null }
    return controller
}
