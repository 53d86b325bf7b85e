/*
 * Shows one activity's detail screen: name, subtitle, HTML description, photos and its schedule
 * items. When the view is created, it combines the activity and schedule flows from the view
 * model's repositories, maps each combined emission into a DetailViewData and binds it. The
 * schedule rows are laid out in one of three ways depending on how many items there are and
 * whether they share a title. On resume it reports a screen event carrying the activity id and
 * default name. The activity data comes from the constructor or from decoding a JSON string, and
 * getActivityData casts it without a null check.
 */
package app.activitydetail

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.analytics.EventParameter
import app.analytics.event.ScreenEvent
import app.analytics.itemId
import app.analytics.itemName
import app.base.BaseFragment
import app.data.FragmentData
import app.detail.DetailViewData
import app.registry.FeatureParams
import app.locator.ServiceLocator
import app.localization.resolve
import app.maps2.AppContainer
import app.schedule.ScheduleItemData
import app.screens.Screen
import app.ui.fragment.FragmentUtils
import app.ui.ViewModelFactory
import com.allevan.event.contentactivity.ui.activitydetail.ActivityDetailData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException

class ActivityDetailFragment : BaseFragment<ActivityDetailData?> {

    /**
     * Built lazily with a factory resolved from the app container, so the lookup happens on first
     * use, in onCreateView or onResume.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this, ServiceLocator.unwrap(AppContainer.getContainer().resolve(ViewModelFactory::class, Unit, FeatureParams())) as ViewModelProvider.Factory
        ).get(ContentActivityDetailViewModel::class.java)
    }

    /**
     * Passes null as the activity data, so getActivityData throws until the base class holds real
     * data.
     */
    constructor() : super(null)

    constructor(activityDetailData: ActivityDetailData) : super(activityDetailData)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Called first because the lines below read binding.
        super.onCreateView(inflater, container, savedInstanceState)
        val adapter = ScheduleItemAdapter(requireActivity())
        val recycler = binding.recycler
        // In right-to-left layouts the list is reversed so items start from the reading side; the
        // safe cast skips this for other layout managers.
        if (recycler.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            (recycler.layoutManager as? LinearLayoutManager)?.reverseLayout = true
        }
        // Makes a fling settle with one item snapped into place.
        LinearSnapHelper().attachToRecyclerView(recycler)
        recycler.adapter = adapter
        // Tied to the view lifecycle, so collection stops when the view is destroyed even if the
        // fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.run {
                val activityId = getActivityData().activityId
                // Emits only after both flows have emitted once, then again whenever either one
                // emits.
                combine(
                    activityRepository.getActivity(activityId),
                    favoriteRepository.getSchedule(activityId)
                ) { activity, scheduleItems ->
                    val fetched = fetchAllItems(scheduleItems)
                    val localization = FragmentUtils.provideLocalization(AppContainer.getContainer())
                    DetailViewData(
                        name = localization.resolve(activity.name),
                        subtitle = activity.subtitle?.let { localization.resolve(it) },
                        description = activity.description?.let { Html.fromHtml(localization.resolve(it), Html.FROM_HTML_MODE_COMPACT) },
                        pictures = activity.photos.toList(),
                        scheduleItems = fetched
                    )
                }.collect { data ->
                    binding.bind(data)
                    val items = data.scheduleItems
                    binding.setScheduleItems(items)
                    // No items clears the list, exactly one goes to the single-item view, and two
                    // or more fill the adapter.
                    if (items.isEmpty()) {
                        adapter.setItems(emptyList())
                    } else if (items.size == 1) {
                        binding.singleItem.setItem(items[0])
                    } else {
                        val set = data.scheduleItems.map { it.title }.toSet()
                        // all items share one title: show it once in the header and drop it from the rows
                        if (set.size == 1) {
                            adapter.setItems(items.map { ScheduleItemData(null, it.subtitle, it.stage) })
                            binding.header.run {
                                setText(items.getOrNull(0)?.title)
                                root.visibility = View.VISIBLE
                            }
                        } else adapter.setItems(items)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each resume sends one screen event once the default name is
        // fetched.
        lifecycleScope.launch {
            val name = viewModel.getActivityDefaultName(getActivityData().activityId)
            FragmentUtils.registerNotifier(
                AppContainer.getContainer(),
                ScreenEvent(Screen(getActivityData().analytics.name + " Detail", "activity_detail"), mapOf(
                    EventParameter.itemId to getActivityData().activityId.toString(),
                    EventParameter.itemName to name)))
        }
    }

    override fun decodeActivityData(encodedData: String): ActivityDetailData {
        val json = ServiceLocator.unwrap(AppContainer.getContainer().resolve(Json::class, Unit, FeatureParams())) as Json
        return try {
            json.decodeFromString<ActivityDetailData>(encodedData)
        } catch (t: SerializationException) {
            AppContainer.log(AppContainer.getContainer().logger, "String decoding of ${FragmentData.Companion} went wrong: $t")
            throw t
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Unchecked cast of the base class's activityData; it throws when that data is null.
         */
        fun ActivityDetailFragment.getActivityData() = activityData as ActivityDetailData
    }
}
