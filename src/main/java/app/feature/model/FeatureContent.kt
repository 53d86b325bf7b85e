package app.feature.model

import androidx.fragment.app.Fragment
import app.navigation.redirect.FragmentHolder

/** The screen a feature shows: a holder of its fragment. */
interface FeatureContent : FragmentHolder.FragmentSource

object FeatureContents {
    /** The content that shows [fragment]. */
    @JvmStatic
    fun of(fragment: Fragment): FeatureContent = object : FeatureContent {
        override fun getFragment(): Fragment = fragment
    }
}
