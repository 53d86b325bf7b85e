/*
 * Serves as the inflater's Factory2, creating each view through a chain of attempts. First it
 * calls the delegate's createView with the given context. If that throws, it retries with the base
 * context. If no view results, it falls back to a direct inflater. WebView and SearchView are then
 * always rebuilt by hand. Both onCreateView overloads feed createView, the shorter one passing no
 * parent, and installViewFactory registers this factory only when the base context's inflater has
 * none.
 */
package androidx.appcompat.app

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegateImpl
import dev.b3nedikt.viewpump.internal.LegacyLayoutInflater

class ViewPumpFactory(
    private val delegate: AppCompatDelegate,
    private val baseContext: Context,
    wrapContext: ((Context) -> Context)?,
    defaults: Int,
) : AppCompatDelegateWrapper(delegate), LayoutInflater.Factory2 {

    private val contextWrapper: ((Context) -> Context)? = null

    override fun onCreateView(view: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return createView(view, name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return createView(null, name, context, attrs)
    }

    private fun createViewFromSuper(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return super.createView(parent, name, context, attrs)
    }

    private fun createViewFallback(context: Context, name: String, attrs: AttributeSet): View? {
        var result: View? = null
        when {
            // From Q on, the public createView overload that takes a context is used.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> result = LayoutInflater.from(context).createView(context, name, null, attrs)
            // Below Q, a ViewStub is never built here and the result stays null.
            name != "ViewStub" -> {
                val inflater: LayoutInflater = LegacyLayoutInflater(context)
                // Point the inflater's constructor arguments at the view's context before creating the view
                val constructorArgs = LegacyLayoutInflater.CONSTRUCTOR_ARGS_FIELD.get(inflater) as Array<Any>
                // Slot 0 of the constructor arguments is where the view's context goes, so the
                // created view receives this context.
                constructorArgs[0] = context
                LegacyLayoutInflater.CONSTRUCTOR_ARGS_FIELD.set(inflater, constructorArgs)
                result = inflater.createView(name, null, attrs)
            }
        }
        return result
    }

    /**
     * Attempts to create a view in any available fashion.
     */
    override fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val viewFromSuper: Result<View?> = runCatching { createViewFromSuper(parent, name, context, attrs) }
        // The retry with baseContext is not wrapped, so a second failure propagates. A null result
        // without an exception skips the retry and goes to the fallback.
        var view: View? = if (viewFromSuper.isFailure) createViewFromSuper(parent, name, baseContext, attrs) else viewFromSuper.getOrNull()
        if (view == null) {
            // Errors in the fallback are swallowed, leaving the view null.
            view = runCatching { createViewFallback(context, name, attrs) }.getOrNull()
        }
        // This replaces any view from earlier steps, building it on the context returned by the
        // delegate's attachBaseContext2.
        if (name == "WebView") {
            view = WebView(delegate.attachBaseContext2(context), attrs)
        }
        if (name == "SearchView") {
            view = SearchView(context, attrs)
        }
        return view
    }

    override fun installViewFactory() {
        with(LayoutInflater.from(baseContext)) {
            // When the existing factory2 is an AppCompatDelegateImpl, nothing is installed and
            // nothing is logged.
            if (factory == null) {
                factory2 = this@ViewPumpFactory
            } else if (factory2 !is AppCompatDelegateImpl) {
                Log.i("AppCompatDelegate", "The Activity's LayoutInflater already has a Factory installed so we can not install ViewPump's")
            }
        }
    }

}
