/*
 * Builds a bottom navigation bar from decoded tab bar data and shows the selected tab's feature in
 * a child container. In onViewCreated, the visibility flows of all items are combined. Each
 * emission rebuilds the menu, refills tabItems, and selects the default index through
 * selectMenuItem. Embedded tabs reuse or add child fragments on the child back stack, while routed
 * tabs go to the navigator or show an alert. Redirections come from the features resolved per
 * item, and addRedirection first selects the owning tab, then passes the hash on.
 */
package app.tabbar2

import app.analytics.EventParameter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.tabBar.TabBarData
import com.allevan.lorroren.ui.viewBinding
import com.allevan.tournamentofroses.R
import core.container
import core.debug
import core.error
import core.inject
import databinding.TabBarFragmentBinding
import renravel.FeatureEmbedder
import extensions.getLastPathSegment
import extensions.imageLoader
import extensions.localization
import app.navigation.redirect.FragmentHolder as Feature
import app.navigation.redirect.FeatureNavigable
import app.navigation.redirect.RedirectionHash
import app.navigation.redirect.RedirectionRegistry
import app.tabbar.TabBarFeatureResolver
import app.dialogs.ArgumentDataFragment
import app.lorroren.ImeVisibilityListener as ImeLayoutListener
import app.lorroren.ImeVisibilityState as ImeVisibilityListener
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import localization.localize
import serialization.JsonSerializable
import navigation.Navigator
import feature.initializer.FeatureInitializerResolver
import theme.Palette
import theme.Theme
import app.tabs.TabBarProperties
import utils.addEmbeddedFragment
import utils.color
import utils.isVisible
import app.ui.ViewModelFactory

class TabBarFragment :
    ArgumentDataFragment<TabBarData>,
    FeatureEmbedder<TabBarFragment>,
    RedirectionRegistry,
    FeatureNavigable {
    /**
     * Created on first access against this fragment's own viewModelStore with a fresh factory, so
     * it lives as long as that store.
     */
    val viewModel: TabBarViewModel by lazy {
        val factory = ViewModelFactory()
        ViewModelProvider(viewModelStore, factory).get(TabBarViewModel::class.java)
    }

    /**
     * Keys keep menu insertion order because mutableMapOf is a LinkedHashMap, so elementAt(index)
     * at start picks the same entry as menu[index]. The map is cleared and refilled on every
     * rebuild, so MenuItem objects from an earlier menu stop being keys.
     */
    private val tabItems = mutableMapOf<MenuItem, TabBarData.Item>()
    override val binding: TabBarFragmentBinding by viewBinding(TabBarFragmentBinding::inflate)

    val dialogs: Navigator by lazy { inject<Navigator>() }

    private val layoutListener = ImeVisibilityListener()
    private val visibilityListener = TabBarVisibilityListener()

    /**
     * Registers this fragment under the tab bar resolver's key with no payload.
     */
    override fun getRedirection(): RedirectionHash = RedirectionHash(TabBarFeatureResolver.KEY, null)

    // Feature resolved for every tab item, null where it has none or it can't be resolved.
    private val childFeatures: List<Feature?> by lazy {
        data.items.map { item ->
            val feature =
                when (val type = item.display) {
                    is TabBarData.Display.Embedded -> type.feature
                    is TabBarData.Display.Routing ->
                        when (val route = type.route) {
                            is Route.Push -> route.feature
                            is Route.Present -> route.feature
                            is Route.External -> null
                        }
                }
            // runCatching turns a resolution error into null, so one bad feature doesn't fail the
            // whole list. Positions match data.items, which addRedirection relies on when it
            // indexes back into the items. Being lazy, resolution runs once, on first use by
            // getRedirections or addRedirection.
            runCatching { feature?.let { inject<FeatureInitializerResolver>().resolveLayout(it) } }.getOrNull()
        }
    }

    constructor() : super(null)

    constructor(constructorData: TabBarData) : super(constructorData)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val tabBarTheme = Theme.tabBar
        binding.tabbarBnv.setBackgroundColor(
            container.color(tabBarTheme.colorKey("background"), Palette.current().colors.background),
        )
        // One color state list serves both labels and icon tint, so both change together when an
        // item is checked.
        val itemColors = tabBarTheme.itemColors.toColorStateList()
        binding.tabbarBnv.itemTextColor = itemColors
        binding.tabbarBnv.itemIconTintList = itemColors

        val tabBarData = data
        // Each item becomes a flow that emits the item while visible and null while hidden.
        val itemFlows = tabBarData.items.map { item ->
            item.isVisible(viewModel.navigator).map { visible -> if (visible) item else null }
        }
        // combine builds nothing until every item flow has emitted once. Dropping nulls leaves no
        // gaps, so with three items and the second hidden the menu gets two entries.
        combine(itemFlows) { items -> items.filterNotNull() }
            .map { visibleItems -> TabBarMenuState(tabBarData.defaultTabIndex, visibleItems) }
            .onEach { state ->
                binding.tabbarBnv.menu.clear()
                // Cleared together with the menu so that stale MenuItem keys don't outlive a
                // rebuild.
                tabItems.clear()
                binding.tabbarBnv.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
                for (item in state.items) {
                    val menuItem = binding.tabbarBnv.menu.add(
                        0,
                        View.generateViewId(),
                        0,
                        container.localization.localize(item.name),
                    )
                    // The icon loads asynchronously in lifecycleScope and is set whenever the
                    // loader emits; a collection started for an earlier menu keeps running after a
                    // rebuild.
                    container.imageLoader.load(item.icon)
                        .onEach { icon -> menuItem.icon = icon }
                        .launchIn(lifecycleScope)
                    tabItems[menuItem] = item
                }
                // Returning true lets the bar mark the tapped item as selected.
                binding.tabbarBnv.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
                    // A tap is tracked under the item's event name when the data turns tracking on
                    // (a null flag counts as off); the selection at start is no tap.
                    if (data.enabled == true) TabBarTapEvent(tabItems.getValue(menuItem).eventName.name).track(inject<AnalyticsTracker>())
                    selectMenuItem(menuItem)
                    true
                }
                // The index comes from defaultTabIndex but counts only visible items. For example,
                // with defaultTabIndex 2 and two visible items, 2 is not below size 2, so nothing
                // is selected. Every rebuild reselects the default rather than the current tab.
                val index = state.selectedIndex
                val menu = binding.tabbarBnv.menu
                if (menu.size() > index) {
                    // Checking the item only marks it, so selectMenuItem is called directly to
                    // show its content.
                    menu[index].isChecked = true
                    selectMenuItem(tabItems.keys.elementAt(index))
                }
            }
            .launchIn(lifecycleScope)

        val window = requireActivity().window
        // Registered on the window's decor view, so every layout pass lets ImeLayoutListener
        // update the IME state and call visibilityListener.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            ImeLayoutListener(window, layoutListener, visibilityListener),
        )
    }

    /**
     * A FeatureNavigable adds its one redirection and a RedirectionRegistry adds its whole list.
     * Null and other features add nothing. The FeatureNavigable check comes first, so a feature
     * that is both contributes only its own redirection.
     */
    override fun getRedirections(): List<RedirectionHash> =
            childFeatures.flatMap {
                when (it) {
                    is FeatureNavigable -> listOf(it.redirection)
                    is RedirectionRegistry -> it.redirections
                    else -> emptyList()
                }
            }

    override fun addRedirection(redirectionHash: RedirectionHash) {
        // Every tab whose feature claims the hash is redirected in turn, so if two tabs claim it,
        // the later one ends up selected.
        childFeatures.forEachIndexed { index, feature ->
            if ((feature is FeatureNavigable && feature.redirection == redirectionHash) ||
                (feature is RedirectionRegistry && feature.redirections.contains(redirectionHash))
            ) {
                redirectTab(
                    data.items[index],
                    redirectionHash,
                )
            }
        }
    }

    /**
     * A decoding failure is logged and rethrown, so a bad payload still fails the caller.
     */
    override fun parseData(encodedData: String): TabBarData {
        val json = inject<Json>()
        return try {
            json.decodeFromString<TabBarData>(encodedData)
        } catch (e: SerializationException) {
            container.logger.error("String decoding of ${JsonSerializable.Companion} went wrong: $e")
            throw e
        }
    }

    fun selectMenuItem(menuItem: MenuItem): Feature? {
        // The menu item must come from the current menu; an item from an earlier rebuild makes the
        // !! throw.
        val item = tabItems[menuItem]!!
        container.logger.debug("Menu Item clicked: ${item.name}")
        if (data.enabled == true) {
            // When tracking is on, the item's event name is stored as the current tab under the
            // tab parameter key.
            viewModel.tracker.names[TabBarProperties.currentTabParameter.value as EventParameter] = item.eventName.name
        }
        when (val type = item.display) {
            is TabBarData.Display.Embedded -> {
                val feature = type.feature
                val featureHolder =
                    try {
                        // A thrown error and a result that isn't a FragmentSource both end in
                        // null, which leads to the unavailable-feature alert.
                        viewModel.featureResolver.resolveLayout(feature) as? Feature.FragmentSource
                    } catch (e: Throwable) {
                        container.logger.error("Couldn't resolve feature $feature", throwable = e)
                        null
                    }
                if (featureHolder == null) {
                    val title = getString(R.string.lorroRen__unavailable_feature__title)
                    val message = getString(R.string.lorroRen__unavailable_feature__message)
                    showErrorDialog(title, message)
                    return null
                }
                val itemFragmentInfo = featureHolder.fragment
                val fragmentManager = childFragmentManager
                var existingFragment = false
                // A tab counts as already open when any back stack entry name equals the last path
                // segment of its fragment info.
                if (fragmentManager.backStackEntryCount > 0) {
                    for (i in 0 until fragmentManager.backStackEntryCount) {
                        if (fragmentManager.getBackStackEntryAt(i).name.equals(
                                itemFragmentInfo.getLastPathSegment(),
                            )
                        ) {
                            existingFragment = true
                            break
                        }
                    }
                }
                // For a tab that isn't open, the whole child back stack is popped synchronously
                // before adding, so only the new tab's fragment remains.
                if (!existingFragment) {
                    val count = childFragmentManager.backStackEntryCount
                    repeat(count) {
                        childFragmentManager.popBackStackImmediate()
                    }
                    addEmbeddedFragment(
                        childFragmentManager,
                        binding.tabbarFragmentContainer.id,
                        itemFragmentInfo,
                    )
                } else {
                    // For a tab that is open but not on top, popBackStack with flags 0 pops the
                    // entries above the named one and keeps it. If the tab is already on top,
                    // nothing changes.
                    val topBackEntry =
                        childFragmentManager.getBackStackEntryAt(
                            childFragmentManager.backStackEntryCount - 1,
                        )
                    if (!topBackEntry.name.equals(itemFragmentInfo.getLastPathSegment())) {
                        childFragmentManager.popBackStack(
                            itemFragmentInfo.getLastPathSegment(),
                            0,
                        )
                    }
                }

                return featureHolder
            }
            is TabBarData.Display.Routing -> {
                // Push routes can't run from a tab and raise an error alert. Present and External
                // routes go to the navigator with this fragment as the source. Routed tabs fall
                // through and return null.
                when (val route = type.route) {
                    is Route.Push -> {
                        val title = getString(R.string.common__an_error_occured)
                        val message = getString(R.string.lorroRen__push_error__message)
                        showErrorDialog(title, message)
                    }
                    is Route.Present, is Route.External -> dialogs.navigate(route, this)
                }
            }
        }
        return null
    }

    /**
     * Tabs are matched by data item equality. A matching tab is checked and selected, and when its
     * embedded feature is a registry claiming the hash, the hash is forwarded so it can redirect
     * further. Routed tabs return null, so nothing is forwarded for them.
     */
    fun redirectTab(
        tabBarItemRedirection: TabBarData.Item,
        redirectionHash: RedirectionHash,
    ) {
        for ((menuItem, tabBarItem) in tabItems) {
            if (tabBarItem == tabBarItemRedirection) {
                menuItem.isChecked = true
                val feature = selectMenuItem(menuItem)
                if (feature is RedirectionRegistry && feature.redirections.contains(redirectionHash)) {
                    feature.addRedirection(redirectionHash)
                }
            }
        }
    }

    fun showErrorDialog(
        title: String,
        message: String,
    ) {
        dialogs.showAlert(title, message)
    }

    override fun getContainerId(): Int =
        R.id.tabbar_fragment_container

    // Hides the tab bar while the keyboard is shown.
    private inner class TabBarVisibilityListener : ImeVisibilityListener.VisibilityListener {
        override fun onShown() {
            // GONE rather than INVISIBLE frees the bar's space for the content while the keyboard
            // is up.
            binding.tabbarBnv.visibility = View.GONE
        }

        override fun onHidden() {
            binding.tabbarBnv.visibility = View.VISIBLE
        }
    }
}
