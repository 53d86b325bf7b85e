package renravel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.allevan.tournamentofroses.R

open class NavigationFragment : Fragment(R.layout.navigation_fragment), FeatureEmbedder<NavigationFragment> {
    /**
     * The id of the frame layout inside navigation_fragment that FeatureEmbedder uses as its
     * container.
     */
    override fun getContainerId(): Int =
        R.id.navigationFrameLayout

    /**
     * The fragment this navigation fragment hosts first (the root feature, handed over by
     * RootLayoutResolverJob once this one is attached); embedded when the view is made.
     */
    var retainedFragment: Fragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retainedFragment?.let { FeatureEmbedder.FragmentEmbedding.embedLayout(this, it) }
        retainedFragment = null
    }

    /** Embeds [page] in this navigation fragment's container (the onboarding subclass's pages). */
    fun embedPage(page: Fragment) = FeatureEmbedder.FragmentEmbedding.embedLayout(this, page)
}
