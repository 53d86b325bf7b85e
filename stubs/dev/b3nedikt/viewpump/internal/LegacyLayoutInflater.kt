// Stand-in for the ViewPump library's dev.b3nedikt.viewpump.internal.LegacyLayoutInflater
// (dev.b3nedikt.viewpump:viewpump, not served by Maven Central): a plain LayoutInflater, and the
// reflective handle on LayoutInflater.mConstructorArgs that lets views be built with another
// context before Android Q. appcompat/ViewPumpFactory.kt (the app's copy of the library's
// ViewPumpAppCompatDelegate) uses the field directly, so it is not private here.
package dev.b3nedikt.viewpump.internal

import android.content.Context
import android.view.LayoutInflater
import java.lang.reflect.Field

internal class LegacyLayoutInflater(newContext: Context) : LayoutInflater(newContext) {

    override fun cloneInContext(newContext: Context): LayoutInflater = LegacyLayoutInflater(newContext)

    companion object {
        val CONSTRUCTOR_ARGS_FIELD: Field by lazy {
            LayoutInflater::class.java.getDeclaredField("mConstructorArgs").apply { isAccessible = true }
        }
    }
}
