/*
 * Hosts the onboarding flow. A fresh instance receives a container, page callback and metrics
 * listener through its constructor and stores them in a view model. An instance made by the
 * no-argument constructor reads them back from that view model instead. After either path,
 * onAttach copies the values into public fields, registers a child-attach listener and embeds the
 * container's first page.
 */
package onboarding2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.onboarding2.OnboardingPageFragment
import com.allevan.lorroren.onboarding.OnboardingSequence
import renravel.NavigationFragment
import metrics.MetricsListener

class OnboardingFragment :
    NavigationFragment {

    private var metricsService: MetricsListener? = null
    private var containerDelegate: OnboardingContainer? = null
    private var pageDelegate: OnboardingPageFragment.OnboardingCallback? = null
    private var onboardingSequence: OnboardingSequence? = null
    private val viewModel by viewModels<OnboardingViewModel>()

    /**
     * What OnboardingFragmentCallbacks hands to each page as it attaches: the page listener, the
     * metrics service and the onboarding sequence (set by the onboarding before this fragment is
     * attached).
     */
    @JvmField
    var listener: OnboardingPageFragment.OnboardingCallback? = null

    @JvmField
    var controller: MetricsListener? = null

    @JvmField
    var sequence: OnboardingSequence? = null

    constructor() : this(null, null, null)
    constructor(
        metricsService: MetricsListener?,
        containerDelegate: OnboardingContainer?,
        pageDelegate: OnboardingPageFragment.OnboardingCallback?,
    ) : super() {
        this.metricsService = metricsService
        this.containerDelegate = containerDelegate
        this.pageDelegate = pageDelegate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sequence set on the field before attach is kept, but the restore branch below replaces
        // it when the view model holds one.
        sequence?.let { onboardingSequence = it }
        // The no-argument constructor leaves the container null, so a null container selects the
        // restore branch.
        if (containerDelegate != null) {
            // A container without a page delegate throws IllegalStateException rather than leaving
            // pages without UI callbacks.
            containerDelegate?.let { container ->
                pageDelegate?.let { pageDelegate ->
                    viewModel.controller = container
                    viewModel.viewCallbacks = pageDelegate
                } ?: error("containerDelegate and pageDelegate shouldn't be null or it will break page fragments UI events")
            } ?: error("containerDelegate and pageDelegate shouldn't be null or it will break page fragments UI events")
            viewModel.sequence = onboardingSequence
            viewModel.listener = metricsService
        } else {
            containerDelegate = viewModel.controller
            pageDelegate = viewModel.viewCallbacks
            viewModel.sequence?.let { onboardingSequence ->
                this.onboardingSequence = onboardingSequence
            }
            metricsService = viewModel.listener
            // Only a restored container is handed the new fragment instance.
            containerDelegate?.attach(this)
        }
        // Both branches meet here, so the fields always hold the same objects the view model
        // holds.
        listener = pageDelegate
        controller = metricsService
        sequence = onboardingSequence
        childFragmentManager.addFragmentOnAttachListener(OnboardingFragmentCallbacks(this))
        // Nothing is embedded when there is no container or it returns no page.
        containerDelegate?.getPage()?.let { initialPage -> embedPage(initialPage) }
    }

    override fun onResume() {
        super.onResume()
        val activity = this.activity
        // Only AppCompat hosts have their action bar hidden; other activities are left unchanged.
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.let { actionBar ->
                actionBar.hide()
            }
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The restore path calls attach with the new fragment, and getPage supplies the page embedded
     * on attach.
     */
    interface OnboardingContainer {
        fun attach(fragment: OnboardingFragment)
        fun getPage(): OnboardingPageFragment<*>?
    }
}
