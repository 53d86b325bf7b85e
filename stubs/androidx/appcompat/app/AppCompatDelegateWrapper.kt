// Stand-in for the ViewPump library's androidx.appcompat.app.AppCompatDelegateWrapper
// (dev.b3nedikt.viewpump:viewpump, not served by Maven Central), the base class of its
// ViewPumpAppCompatDelegate (copied into the app as appcompat/ViewPumpFactory.kt). It lives in
// androidx.appcompat.app, as in the library, because AppCompatDelegate's constructor is
// package-private. Every AppCompatDelegate method goes to the wrapped delegate.
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar

open class AppCompatDelegateWrapper @JvmOverloads constructor(
    private val baseDelegate: AppCompatDelegate,
    private val wrapContext: ((Context) -> Context)? = null,
) : AppCompatDelegate() {

    override fun getSupportActionBar(): ActionBar? = baseDelegate.supportActionBar

    override fun setSupportActionBar(toolbar: Toolbar?) = baseDelegate.setSupportActionBar(toolbar)

    override fun getMenuInflater(): MenuInflater = baseDelegate.menuInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        baseDelegate.onCreate(savedInstanceState)
        // The wrapper, not the wrapped delegate, is the one told about night-mode changes.
        removeActivityDelegate(baseDelegate)
        addActiveDelegate(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) = baseDelegate.onPostCreate(savedInstanceState)

    override fun onConfigurationChanged(newConfig: Configuration?) = baseDelegate.onConfigurationChanged(newConfig)

    override fun onStart() = baseDelegate.onStart()

    override fun onStop() = baseDelegate.onStop()

    override fun onPostResume() = baseDelegate.onPostResume()

    override fun setTheme(themeResId: Int) = baseDelegate.setTheme(themeResId)

    override fun <T : View?> findViewById(id: Int): T? = baseDelegate.findViewById<T>(id)

    override fun setContentView(v: View?) = baseDelegate.setContentView(v)

    override fun setContentView(resId: Int) = baseDelegate.setContentView(resId)

    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = baseDelegate.setContentView(v, lp)

    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = baseDelegate.addContentView(v, lp)

    override fun attachBaseContext(context: Context) = baseDelegate.attachBaseContext(context)

    override fun attachBaseContext2(context: Context): Context {
        val attached = baseDelegate.attachBaseContext2(context)
        return wrapContext?.invoke(attached) ?: attached
    }

    override fun setTitle(title: CharSequence?) = baseDelegate.setTitle(title)

    override fun invalidateOptionsMenu() = baseDelegate.invalidateOptionsMenu()

    override fun onDestroy() {
        baseDelegate.onDestroy()
        removeActivityDelegate(this)
    }

    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = baseDelegate.drawerToggleDelegate

    override fun requestWindowFeature(featureId: Int): Boolean = baseDelegate.requestWindowFeature(featureId)

    override fun hasWindowFeature(featureId: Int): Boolean = baseDelegate.hasWindowFeature(featureId)

    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? = baseDelegate.startSupportActionMode(callback)

    override fun installViewFactory() = baseDelegate.installViewFactory()

    override fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        baseDelegate.createView(parent, name, context, attrs)

    override fun setHandleNativeActionModesEnabled(enabled: Boolean) = baseDelegate.setHandleNativeActionModesEnabled(enabled)

    override fun isHandleNativeActionModesEnabled(): Boolean = baseDelegate.isHandleNativeActionModesEnabled

    override fun onSaveInstanceState(outState: Bundle?) = baseDelegate.onSaveInstanceState(outState)

    override fun applyDayNight(): Boolean = baseDelegate.applyDayNight()

    override fun setLocalNightMode(mode: Int) = baseDelegate.setLocalNightMode(mode)

    override fun getLocalNightMode(): Int = baseDelegate.localNightMode
}
