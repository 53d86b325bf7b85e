package onboarding

import androidx.fragment.app.Fragment
import app.conditions.ConditionSetChecker
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import app.onboarding.OnboardingPageResolver
import app.onboarding2.OnboardingPageFragment
import app.route.RouteController
import com.allevan.core.localstorage.LocalStorage
import com.allevan.lorroren.onboarding.OnboardingSequence
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import feature.initializer.FeatureInitializerResolver
import metrics.MetricsListener
import onboarding2.OnboardingFragment
import preferences.completedPagesSetting

/**
 * The onboarding of one feature (bound for OnboardingHost, built by ContextProvider): it shows,
 * one after the other, the pages of [context] that are not stored as completed and whose
 * condition set holds, each in the same OnboardingFragment. When a page reports that it is done,
 * its id is stored as completed if the page asks for it, and the next page is shown; after the
 * last page the feature of [context] is shown in its place.
 *
 * [routeController] is what the binding hands over (ContextProvider); the onboarding itself does
 * not navigate with it: the page actions do, through their own handler
 * (ConcreteOnboardingPageActionHandler), and the pages and the feature are shown in place.
 */
class OnboardingFeature(
    val routeController: RouteController,
    private val featureResolver: FeatureInitializerResolver,
    private val pageResolver: OnboardingPageResolver,
    private val conditionChecker: ConditionSetChecker,
    private val metricsService: MetricsListener,
    private val localStorage: LocalStorage,
    private val context: OnboardingContext,
) : OnboardingHost, OnboardingFragment.OnboardingContainer, OnboardingPageFragment.OnboardingCallback {

    /**
     * The pages still to show, fixed when the onboarding starts.
     */
    private val pages: List<OnboardingPageInfo> by lazy {
        val completed = completedPagesSetting(localStorage.storage).value
        context.pages.filter { page ->
            page.id !in completed && page.getConditionSet().let { it == null || conditionChecker.check(it) }
        }
    }

    /**
     * Shared with the fragment and its pages (a page reads its position from it).
     */
    private val sequence by lazy { OnboardingSequence(pages.size, 0) }

    private var fragment: OnboardingFragment? = null

    /**
     * The onboarding fragment, or the feature's own fragment when no page is left to show; null
     * (after logging NoPageNoFeatureException) when there is neither.
     */
    override fun getFragmentManager(): Fragment? {
        if (pages.isEmpty()) {
            return featureFragment() ?: run {
                AppContainer.logError(AppContainer.logger, OnboardingHost.OnboardingFailure.NoPageNoFeatureException(context).message.orEmpty())
                null
            }
        }
        return OnboardingFragment(metricsService, this, this).also {
            it.sequence = sequence
            fragment = it
        }
    }

    /**
     * A recreated onboarding fragment takes over from the old one.
     */
    override fun attach(fragment: OnboardingFragment) {
        this.fragment = fragment
    }

    /**
     * The page at the current position of the sequence; pages that cannot be built are logged and
     * skipped.
     */
    override fun getPage(): OnboardingPageFragment<*>? {
        while (sequence.currentPage < pages.size) {
            val info = pages[sequence.currentPage]
            try {
                return pageResolver.resolvePage(info)
            } catch (e: Throwable) {
                AppContainer.logError(AppContainer.logger, "Onboarding page ${info.id} (${info.key}) could not be built", e)
                sequence.currentPage++
            }
        }
        return null
    }

    /**
     * Called by a page when its action is done: [state] tells whether the page is stored as
     * completed. Moves on to the next page, or to the feature after the last one.
     */
    override fun onPageChanged(pageId: String, state: Boolean) {
        if (state) {
            val setting = completedPagesSetting(localStorage.storage)
            setting.value = setting.value + pageId
        }
        sequence.currentPage++
        val host = fragment ?: return
        val next: Fragment? = getPage() ?: featureFragment()
        if (next != null) {
            host.embedPage(next)
        } else {
            // Nothing follows (an onboarding of its own): leave the onboarding.
            host.parentFragmentManager.beginTransaction().remove(host).commitAllowingStateLoss()
        }
    }

    private fun featureFragment(): Fragment? {
        val feature = context.feature ?: return null
        return try {
            FragmentHolderKt.toFragment(featureResolver.resolveLayout(feature))
        } catch (e: Throwable) {
            AppContainer.logError(AppContainer.logger, "Feature ${feature.key} could not be shown after its onboarding", e)
            null
        }
    }
}
