package widgetcollection

import androidx.fragment.app.Fragment
import app.navigation.redirect.FragmentHolder
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment

/**
 * The widget collection feature's layout: a new WidgetCollectionFragment showing the given list
 * on each call (app.fragments.FragmentFactory's widget collection kind, which waits for the
 * full-screen media and web view fragments).
 */
class WidgetCollectionFragmentSource(
    @JvmField val data: WidgetCollectionFragment.WidgetCollectionListData,
) : FragmentHolder.FragmentSource {
    override fun getFragment(): Fragment = WidgetCollectionFragment(data)
}
