package support

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The scope a widget loads its images in: the lifecycle scope of the fragment showing it. */
object ScopeProvider {
    fun scopeOf(fragment: Fragment?): CoroutineScope =
        requireNotNull(fragment) { "A widget's images load in the scope of its fragment" }.lifecycleScope
}
