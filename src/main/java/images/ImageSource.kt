package images

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import support.ScopeProvider

/** The full-width image widget's name for the scope its image loads in (ScopeProvider.scopeOf). */
object ImageSource {
    fun from(fragment: Fragment?): CoroutineScope = ScopeProvider.scopeOf(fragment)
}
