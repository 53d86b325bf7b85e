package app.rootlayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Shows the root layout in the activity whose lifecycle it observes: while the activity is
 * started, each new root fragment ([RootLayout.rootUniqueFeature], set by RootLayoutResolverJob)
 * replaces the previous one in the activity's content view. Added after the content, it lies on
 * top of the activity's layout and of the loading overlay, which it so ends.
 */
class RootLayoutController : LifecycleEventObserver {
    private var job: Job? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                val fragmentManager = (source as FragmentActivity).supportFragmentManager
                job = source.lifecycleScope.launch {
                    RootLayout.rootUniqueFeature.filterNotNull().collect { fragment ->
                        // Only a fragment that was never added is put in: the one left by an
                        // activity that is gone is replaced by the job on the next resume.
                        if (fragment.lifecycle.currentState == Lifecycle.State.INITIALIZED && !fragment.isAdded) {
                            fragmentManager.beginTransaction()
                                .replace(android.R.id.content, fragment)
                                .commit()
                        }
                    }
                }
            }
            Lifecycle.Event.ON_STOP -> {
                job?.cancel()
                job = null
            }
            else -> Unit
        }
    }
}
