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

/** The launchers started by [launchWithContent]; NewProcessPerTest ends those a test leaves running. */
internal val launchers = mutableListOf<ActivityController<MainActivity>>()

/**
 * The launcher built up to RESUMED (started by [intent], e.g. a link, when given), once its resume
 * has applied the shipped content.
 */
fun launchWithContent(intent: Intent? = null): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launchers += it }
    val manager = AppContainer.resolve<ContentManager>()
    idleUntil { manager.appliedContent.value != null }
    return controller
}

/**
 * A started launcher (with the shipped content) showing the shipped root, the tab bar, in a
 * navigation fragment as the app's root layout does, switched by a tap to its tab [index].
 */
fun shippedTabBarOnTab(index: Int, launcher: ActivityController<MainActivity> = launchWithContent()): app.tabbar2.TabBarFragment {
    val activity = launcher.get()
    val params = AppContainer.resolve<app.rootlayout.RootViewConfigurationHolder>().configuration.value!!.feature.params!!
    val info = com.allevan.lorroren.navigation.feature.info.FeatureInfo(com.allevan.lorroren.navigation.feature.info.FeatureKey("LorroRen.TabBar", 1), params)
    val tabBar = app.navigation.redirect.FragmentHolderKt.toFragment(AppContainer.resolve<feature.initializer.FeatureInitializerResolver>().resolveLayout(info)) as app.tabbar2.TabBarFragment
    val root = renravel.NavigationFragment().apply { retainedFragment = tabBar }
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).commitNow()
    idleUntil { tabBar.childFragmentManager.fragments.isNotEmpty() }
    val bar = tabBar.binding.tabbarBnv
    bar.findViewById<android.view.View>(bar.menu.getItem(index).itemId)!!.performClick()
    ShadowLooper.idleMainLooper()
    return tabBar
}

/** The texts of the visible text views under [view], in layout order, blanks left out. */
fun visibleTexts(view: android.view.View): List<String> = when {
    view.visibility != android.view.View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The navigation (back) button that [toolbar] shows beside its title, to tap as a user does. */
fun navigationButton(toolbar: android.widget.Toolbar): android.widget.ImageButton =
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().single()
