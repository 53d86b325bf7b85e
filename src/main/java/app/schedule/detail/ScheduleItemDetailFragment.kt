/*
 * Shows the detail screen for one schedule item. It gets its view model from the app container and
 * collects the item from the repository through ScheduleDetailMapper. Each mapped result is bound
 * into the view, together with the widgets configured for that item. The arguments are
 * ScheduleItemDetailData, either passed to the constructor or decoded from JSON by
 * decodeArguments. A screen view is tracked on every resume, and widget clicks carry the same item
 * id and name parameters.
 */
package app.schedule.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.ScreenViewEvent
import app.analytics.itemId
import app.analytics.itemName
import app.analytics.track
import app.maps2.AppContainer
import app.ui.ViewModelFactory
import kotlinx.serialization.json.Json
import app.screens.Screen
import serialization.JsonSerializable
import app.ui.fragment.BaseFragment
import app.ui.fragment.EventAnalytics
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

@Suppress("unused")
class ScheduleItemDetailFragment : BaseFragment {
    constructor() : super(null)
    constructor(scheduleItemDetailData: ScheduleItemDetailData) : super(scheduleItemDetailData)

    /**
     * Lazy, so the container lookup and the provider call happen on first access; the model is
     * scoped to this fragment's own viewModelStore.
     */
    private val viewModel: ScheduleItemDetailViewModel by lazy {
        val factory: ViewModelProvider.Factory = AppContainer.getContainer().get<ViewModelFactory>()
        ViewModelProvider(viewModelStore, factory).get(ScheduleItemDetailViewModel::class.java)
    }

    /**
     * Read again on every access rather than cached; the cast fails unless the stored data is a
     * ScheduleItemDetailData.
     */
    private val itemData: ScheduleItemDetailData
        get() = getData() as ScheduleItemDetailData

    override fun decodeArguments(encodedData: String): JsonSerializable<*> {
        val decoder = AppContainer.getContainer().get<Json>()

        // A decode failure is logged and then rethrown, so the caller still receives the
        // SerializationException.
        try {
            return decoder.decodeFromString<ScheduleItemDetailData>(encodedData)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger, "String decoding of ${JsonSerializable.Companion} went wrong: $e")
            throw e
        }
    }

    /**
     * Suspends because the view model supplies the item name; the id is sent in its string form,
     * so an id of 42 becomes "42".
     */
    private suspend fun buildAnalytics() = mapOf(
        EventParameter.itemId() to itemData.scheduleItemId.toString(),
        EventParameter.itemName() to viewModel.getItemName(itemData.scheduleItemId),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        // Collection runs in the view lifecycle scope, so it ends when the view is destroyed; each
        // repository emission passes through the mapper and then into the collector below.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .scheduleItemRepository
                .get(itemData.scheduleItemId)
                .collect(
                    ScheduleDetailMapper(
                        source = FlowCollector { scheduleDetailData ->
                            binding.apply {
                                setDetail(scheduleDetailData)
                                setItems(scheduleDetailData.scheduleItems)
                            }

                            // Build widgets
                            val widgetCollectionKey = "scheduleItem_${itemData.scheduleItemId}_detail_primary"
                            val widgetCollectionView = binding.widgetCollectionView
                            val eventName = EventName("scheduleDetail/click")
                            // buildAnalytics runs again on every emission, so the click event
                            // carries the item name as it is at that moment.
                            val clickEvent = EventAnalytics(eventName, buildAnalytics())

                            val widgetInstancesConfig = widgetCollectionView.widgetProvider
                                .get(widgetCollectionKey)?.widgets
                                .orEmpty()

                            widgetCollectionView.setWidgets(
                                widgets = widgetInstancesConfig,
                                clickEvent = clickEvent,
                                fragment = this@ScheduleItemDetailFragment,
                            )

                            // Index 0 is the single entry that the mapper puts in scheduleItems.
                            binding.stageItemView.setItem(scheduleDetailData.scheduleItems[0])
                        },
                        owner = viewModel,
                    )
                )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            val appContainer = AppContainer.getContainer()
            // The screen name is the item's analytics name plus " Detail": an analytics name of
            // Keynote gives "Keynote Detail".
            val screen = Screen("${itemData.analytics.name} Detail", "schedule_detail")
            appContainer.track(ScreenViewEvent(screen, buildAnalytics()))
        }
    }

    companion object {
        const val VERSION = 0
    }
}
