/*
 * Inflates the onboarding_main_action_card layout and looks up, once at construction, each view
 * that MainActionCardFragment fills in; the fragment's view-binding delegate calls inflate and
 * then reads these fields.
 */
package onboarding.maincard2

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.allevan.tournamentofroses.R

/**
 * The views of layout onboarding_main_action_card that MainActionCardFragment fills in.
 */
class MainActionCardBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Each lookup runs once; a layout without one of these ids fails here with a
     * NullPointerException, since the fields are non-null.
     */
    val background: ImageView = root.findViewById(R.id.onboardingBackground)
    val title: TextView = root.findViewById(R.id.onboardingTitle)
    val text: TextView = root.findViewById(R.id.onboardingText)
    val dots: LinearLayout = root.findViewById(R.id.onboardingDots)
    val mainButton: Button = root.findViewById(R.id.onboardingMainButton)
    val skipButton: Button = root.findViewById(R.id.onboardingSkipButton)

    override fun getRoot(): View = root

    companion object {
        /**
         * Inflated without a parent and not attached, so the fragment places the returned root
         * itself.
         */
        fun inflate(inflater: LayoutInflater): MainActionCardBinding =
            MainActionCardBinding(inflater.inflate(R.layout.onboarding_main_action_card, null, false))
    }
}
