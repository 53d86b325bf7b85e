package app.rootfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding2.ImageLayoutBinding
import app.maps2.AppContainer
import app.content.manager.ContentManager
import app.notification.manager.AppConfig
import app.rootlayout.RootLayoutController
import com.allevan.tournamentofroses.R
import renravel.FeatureEmbedder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ota.OtaManager
import permissions.PermissionManager
import remotestate.dispatch.RemoteStateDispatcher

@SuppressLint("Registered")
abstract class KibaMainActivity : BaseActivity() {

    /**
     * [layoutResId] must be define by the client, upon subclassing this base Activity.
     */
    @get:LayoutRes
    abstract val layoutResId: Int

    /**
     * These tags are passed to [messageCenter] on [onResume]. By default the list is empty; subclasses may override it.
     */
    open val tags: List<String> = emptyList()

    private lateinit var appConfig: AppConfig

    private var resumeJob: Job? = null

    private val contentRepository: OtaManager by lazy {
        AppContainer.getContainer().get<OtaManager>(null)
    }
    private val preferences: RemoteStateDispatcher by lazy {
        AppContainer.getContainer().get<RemoteStateDispatcher>(null)
    }
    private val messageCenter: PermissionManager by lazy {
        AppContainer.getContainer().get<PermissionManager>(null)
    }
    private val analyticsTracker: RootLayoutController by lazy {
        AppContainer.getContainer().get<RootLayoutController>(null)
    }
    companion object {
        internal const val DEFAULT_FLAGS = 0
    }
    private val viewModel by viewModels<MainViewModel>()

    // Pops the first nested fragment back stack that has entries before falling back to the default behaviour.
    override fun onBackPressed() {
        // Because the list is deepest first, the innermost nested stack that has entries is popped
        // before any outer one.
        val fragment = collectFragments(supportFragmentManager).firstOrNull {
            it.backStackEntryCount > 0
        }
        if (fragment != null) {
            // Forward navigation to children, if existing.
            fragment.popBackStack()
        } else {
            // This means that we have no back stack or the back stack has already popped back to the root.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // One-shot listener: the first fragment attached (the root) becomes the view model's
        // fragment state, which pending links wait for; then it unregisters itself. It is
        // declared lateinit so the lambda can refer to itself, and it is added before
        // super.onCreate so it is already in place for fragments attached there.
        lateinit var attachListener: FragmentOnAttachListener
        attachListener = FragmentOnAttachListener { _, fragment ->
            viewModel.fragmentState.value = fragment
            supportFragmentManager.removeFragmentOnAttachListener(attachListener)
        }
        supportFragmentManager.addFragmentOnAttachListener(attachListener)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(analyticsTracker)
        lifecycle.addObserver(messageCenter)
        appConfig = AppContainer.getContainer().get<AppConfig>(null)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // addContentView appends the overlay after the existing content, so it draws on top at
        // full size.
        addContentView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        binding.image.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Cancelled in onPause, so root setup only runs while the activity is resumed.
        resumeJob = lifecycleScope.launch {
            rootFragmentSetup(this@KibaMainActivity)
        }
        // This job is never cancelled here and outlives the pause. Both steps run one after the
        // other in a single coroutine.
        AppContainer.getContainer().get<CoroutineScope>("singleThreadScope").launch {
            fetchContent() // Get all content first
            processOTAContentAndApplyIfNeeded() // Apply OTA content *after* regular content
        }
        messageCenter.updatePermissions(tags)

    }

    override fun onPause() {
        resumeJob?.cancel()
        super.onPause()
        AppContainer.getContainer().get<CoroutineScope>("singleThreadScope").launch {
            applyOtaContent()
        }
    }

    private suspend fun fetchContent() {
        val contentManager = AppContainer.getContainer().get<ContentManager>(null)
        // A null request skips the fetch. Only the first emission is awaited, and errors end the
        // flow silently.
        contentManager.getContent()?.let { request ->
            contentManager.observe(request)
                .catch { }
                .firstOrNull()
        }
    }

    private suspend fun processOTAContentAndApplyIfNeeded() {
        contentRepository.getOtaContents().firstOrNull()?.let { request ->
            contentRepository.getContent(request)
                .catch { }
                .collectLatest {
                    fetchContent()
                }
        }
    }

    private suspend fun applyOtaContent() {
        // Unlike the resume path, only the first OTA emission is awaited here.
        contentRepository.getOtaContents().firstOrNull()?.let { request ->
            contentRepository.getContent(request)
                .catch { }
                .firstOrNull()
        }
    }

    /**
     * Loading overlay that is added on top of the content in [onPostCreate].
     */
    private val binding: ImageLayoutBinding by lazy {
        val view: View = layoutInflater.inflate(R.layout.loading_view, null, false)
        // Records the first ID that was not found, in lookup order, so the exception names exactly
        // that view.
        var missingId = R.id.branded_icon
        val brandedIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.branded_icon)
        if (brandedIcon != null) {
            missingId = R.id.left_guideline
            val leftGuideline: Guideline? = ViewBindings.findChildViewById(view, R.id.left_guideline)
            if (leftGuideline != null) {
                missingId = R.id.progress_bar
                val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.right_guideline
                    val rightGuideline: Guideline? = ViewBindings.findChildViewById(view, R.id.right_guideline)
                    if (rightGuideline != null) {
                        // The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return@lazy ImageLayoutBinding(
                            view as ConstraintLayout,
                            brandedIcon,
                            leftGuideline,
                            progressBar,
                            rightGuideline
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Collects the child fragment managers of the top fragment at each nesting level while it is a [FeatureEmbedder], deepest first.
     */
    private fun collectFragments(fragmentManager: FragmentManager): ArrayList<FragmentManager> {
        return try {
            // Returns the child managers of the top FeatureEmbedder at each level, deepest first,
            // because the recursive call finishes before this level's manager is appended. When a
            // level's top fragment is none (or not an embedder: a screen pushed over one), NoSuchElementException ends the
            // recursion with an empty list.
            val fragment = fragmentManager.fragments.last().takeIf {
                it is FeatureEmbedder<*>
            } ?: throw NoSuchElementException()
            collectFragments(fragment.childFragmentManager).also {
                it.add(fragment.childFragmentManager)
            }
        } catch (ex: NoSuchElementException) {
            // Reached the end of the traversal
            ArrayList()
        }
    }
}
