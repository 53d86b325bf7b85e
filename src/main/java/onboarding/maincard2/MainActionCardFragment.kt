package onboarding.maincard2

import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.images2.DrawableImageLoader
import app.maps2.AppContainer
import app.onboarding.OnboardingActionHandler
import app.onboarding2.OnboardingPageFragment
import app.screens.Screen
import com.allevan.lorroren.onboarding.OnboardingSequence
import com.allevan.lorroren.onboarding.maincard.MainActionCardData
import com.allevan.lorroren.onboarding.maincard.MainActionCardDataActionButton
import com.allevan.lorroren.ui.viewBinding
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import onboarding.OnboardingSequenceListener
import java.io.File
import kotlin.reflect.KProperty

/**
 * Onboarding page "LorroRen.OnboardingPage.MainActionCard": a background image with a card that
 * shows a title, a text, the position in the onboarding sequence, a main button and a skip
 * button. A tap runs the button's action through the OnboardingActionHandler; when the action is
 * done, the page listener is told (with whether the page is to be stored as completed), which
 * moves the onboarding on.
 */
class MainActionCardFragment : OnboardingPageFragment<MainActionCardData>, OnboardingSequenceListener {

    /**
     * For the framework, which recreates the fragment from its arguments.
     */
    @Deprecated("Only for the fragment framework")
    constructor() : super(null, null)

    constructor(pageId: String, data: MainActionCardData) : super(pageId, data)

    private val binding by viewBinding(MainActionCardBinding::inflate)

    /**
     * Whether an action of this page is running; further taps are ignored until it ends.
     */
    private var actionRunning = false

    val cardData: MainActionCardData
        get() = getPageData()

    override fun getLayoutHolder(): ViewBinding = binding

    override fun getPageConfig(): Screen = Screen(cardData.analytics.screenName, cardData.analytics.featureName)

    override fun parseData(data: String): MainActionCardData =
        (AppContainer.getContainer().get<Json>()).decodeFromString(MainActionCardData.serializer(), data)

    override fun setCallback(callback: OnboardingCallback?) {
        getViewModel().callback = callback
    }

    override fun accept(sequence: OnboardingSequence) {
        getViewModel().sequence = sequence
        if (view != null) showSequence(sequence)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = cardData
        binding.title.text = data.title
        binding.text.text = data.text
        showBackground(data.backgroundImage)
        showButton(binding.mainButton, data.mainButton, 0)
        showButton(binding.skipButton, data.skipButton, 1)
        getViewModel().sequence?.let { showSequence(it) }
    }

    /**
     * Runs the action of the tapped button (none for a button without an action) and then tells
     * the page listener that this page is done.
     */
    fun handleAction(action: MainActionCardDataActionButton.Action?) {
        val pageAction = action?.pageAction ?: return
        if (actionRunning) return
        actionRunning = true
        lifecycleScope.launch {
            try {
                val handler = AppContainer.getContainer().get<OnboardingActionHandler>()
                val completed = handler.handle(pageAction, this@MainActionCardFragment)
                getViewModel().callback?.onPageChanged(pageIdLazy.value as String, completed)
            } finally {
                actionRunning = false
            }
        }
    }

    private fun showButton(button: android.widget.Button, data: MainActionCardDataActionButton?, index: Int) {
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.text = data.title
        button.setOnClickListener(ActionButtonClickListener(this, index))
    }

    /**
     * The background is the image file MainActionCardPage checked before building this page.
     */
    private fun showBackground(imageName: String) {
        val path = try {
            AppContainer.getContainer().get<DrawableImageLoader>().resolveImageUrl(imageName)
        } catch (e: Exception) {
            AppContainer.logError(AppContainer.logger, "Onboarding background $imageName could not be resolved", e)
            null
        } ?: return
        BitmapFactory.decodeFile(File(path).absolutePath)?.let { binding.background.setImageBitmap(it) }
    }

    /**
     * One dot per page of the sequence, the current one dark; nothing for a single page.
     */
    private fun showSequence(sequence: OnboardingSequence) {
        val dots = binding.dots
        dots.removeAllViews()
        if (sequence.numberOfPages < 2) return
        val size = (8 * resources.displayMetrics.density).toInt()
        for (index in 0 until sequence.numberOfPages) {
            val dot = View(requireContext())
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (index == sequence.currentPage) 0xFF333333.toInt() else 0xFFCCCCCC.toInt())
            }
            dots.addView(dot, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }

    companion object {
        /**
         * The delegated properties of this fragment (the view binding).
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(MainActionCardFragment::binding)
    }
}
