package app.activities.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.activitydetail.ActivityDetailSerializer
import app.analytics.ScreenViewEvent
import app.content3.ContentActivity
import app.dialogs.ArgumentDataFragment
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import app.rootlayout.RootLayout
import app.screens.Screen
import app.ui.ViewModelFactory
import app.ui.fragment.FragmentUtils
import com.allevan.event.contentactivity.ui.activitydetail.ActivityDetailData
import com.allevan.event.contentactivity.ui.activitylist.ActivitiesListData
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import feature.initializer.FeatureInitializerResolver
import kotlinx.coroutines.launch
import navigation.RouteNavigator
import renravel.FeatureEmbedder

/**
 * The "Event.ActivitiesList" screen: one row per activity of the event database (its first
 * photo, localized name and subtitle, coloured from the theme by [ActivitiesListAdapter]); a tap
 * pushes the activity's detail (an "Event.ActivityDetail" screen tracked under the activity's
 * name) onto the innermost embedder's stack. The screen view is tracked on each resume under the
 * data's screen name.
 */
internal class ActivitiesListFragment(data: ActivitiesListData?) : ArgumentDataFragment<ActivitiesListData>(data) {
    constructor() : this(null)

    private var views: ViewBinding? = null
    override val binding: ViewBinding? get() = views

    /** The activities' names as the content writes them (keys), by id: the detail is tracked under these. */
    private var defaultNames: Map<Long, String> = emptyMap()

    private val viewModel by lazy {
        ViewModelProvider(this, AppContainer.resolve<ViewModelFactory>()).get(ActivitiesListViewModel::class.java)
    }

    override fun parseData(serializedJson: String): ActivitiesListData = decodeData(ActivitiesListData.serializer(), serializedJson)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val recycler = inflater.inflate(com.allevan.tournamentofroses.R.layout.activities_list_fragment, container, false) as RecyclerView
        views = ViewBinding { recycler }
        val adapter = ActivitiesListAdapter(requireContext()) { item -> openDetail(item) }
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dataSource.getActivities().collect { activities ->
                defaultNames = activities.associate { it.id to it.name }
                adapter.items = activities.map { it.toItem() }
                adapter.notifyDataSetChanged()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        FragmentUtils.registerNotifier(AppContainer.getContainer(), ScreenViewEvent(Screen(getData().analytics.screenName, "activities_list"), emptyMap()))
    }

    private fun ContentActivity.toItem(): ActivitiesListItem {
        val strings = FragmentUtils.stringResolver(AppContainer.getContainer())
        return ActivitiesListItem(id, strings.localizeOrKey(name), subtitle?.let { strings.localizeOrKey(it) }, photos.firstOrNull())
    }

    private fun openDetail(item: ActivitiesListItem) {
        val data = ActivityDetailData(item.id, ActivityDetailData.Analytics(defaultNames[item.id] ?: item.name))
        // The activity detail feature (ActivityDetailSerializer) makes the detail screen from the data.
        val holder = AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(ActivityDetailSerializer.FEATURE_KEY, data.toJsonElement()))
        val detail = FragmentHolderKt.toFragment(holder)
        // Pushed, so it shows its back button, as a route's pushed screen does.
        FragmentUtils.addNavigationButtonsFlags(detail, RouteNavigator.BACK_BUTTON)
        val embedder = (generateSequence<Fragment>(this) { it.parentFragment } + listOfNotNull(RootLayout.rootUniqueFeature.value))
            .firstOrNull { it is FeatureEmbedder<*> } as FeatureEmbedder<*>?
        embedder?.pushLayout(detail)
    }
}
