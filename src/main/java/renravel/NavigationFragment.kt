package renravel

import androidx.fragment.app.Fragment
import com.allevan.tournamentofroses.R

class NavigationFragment : Fragment(R.layout.navigation_fragment), FeatureEmbedder<NavigationFragment> {
    /**
     * The id of the frame layout inside navigation_fragment that FeatureEmbedder uses as its
     * container.
     */
    override val containerId: Int
        get() = R.id.navigationFrameLayout
}
