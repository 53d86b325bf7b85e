/*
 * Shows the event's schedule as a day-by-day list under a date picker, and opens an item's detail
 * screen when a row is tapped. Two flows read the repository's schedule items. The first starts in
 * onCreate and lasts as long as the fragment: it groups items by day and combines them with
 * selectedDate to fill the list adapter. The second is tied to the view and runs while it is
 * started: it turns the items into date entries and rebuilds the picker. Both the picker
 * collector, which fills in a default day, and onDatePicked write selectedDate, so either one
 * refilters the list. Analytics navigation events are sent on each resume and on each picked date.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.Navigation
import app.common.formatDate
import app.datepicker.DateChangeListener
import app.datepicker.DatePickerAdapter
import app.datepicker.DatePickerMode
import app.datepicker.DatePickerRoute
import app.datepicker.DateViewData
import app.maps2.AppContainer
import app.events.ScreenNavigation
import app.dialogs.ArgumentDataFragment
import app.localization.StringResolver
import app.navigation.RouteNavigator
import app.schedule.detail.ScheduleItemDetailDecoder
import app.screens.Screen
import serialization.JsonSerializable
import app.style.ColorConfig
import app.theme.Theme
import app.toolbar.CollapsingToolbarStyler
import toolbar.ToolbarStyle
import app.util.StringUtils
import app.ui.ViewModelFactory
import com.allevan.event.databinding.ScheduleFragmentBinding
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton
import com.allevan.event.scheduleItem.ui.datepicker.ScrollableDatePicker
import com.allevan.event.scheduleItem.ui.schedule.ScheduleData
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.ui.viewBinding
import com.allevan.tournamentofroses.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ScheduleListFragment : ArgumentDataFragment<ScheduleData>, DateChangeListener {

    /**
     * The no-argument constructor passes null data to ArgumentDataFragment, and the other
     * constructor passes the given ScheduleData.
     */
    constructor() : super(null)
    constructor(scheduleData: ScheduleData) : super(scheduleData)

    /**
     * Resolved lazily from the container and may be null, in which case the toolbar gets a null
     * title.
     */
    private val eventProvider: StringResolver? by lazy { AppContainer.getContainer().get<StringResolver>() }
    /** Made for each view: ThemedFragment.onViewCreated reads it once, so a new view's toolbar is styled. */
    override val toolbarStyle: ToolbarStyle
        get() = createToolbarStyler()

    private fun createToolbarStyler() =
        CollapsingToolbarStyler(
            this,
            binding.scheduleCoordinatortoolbar,
            Theme.colors.toolbar(),
            eventProvider?.findLocalized("event.schedule.title")
        )
    /**
     * Scoped to this fragment through ViewModelProvider, with the factory taken from the
     * container, so it is created on first access.
     */
    private val viewModel: ScheduleViewModel by lazy {
        ViewModelProvider(this, AppContainer.getContainer().get<ViewModelFactory>())
            .get(ScheduleViewModel::class.java)
    }

    override val binding: ScheduleFragmentBinding by viewBinding(ScheduleFragmentBinding::inflate)

    override val statusBarColors: DefaultColors.StatusBar
        get() = Theme.colors.statusBar()

    /**
     * Created in onCreate, before any view exists; onViewCreated attaches it to the RecyclerView,
     * and ItemListCollector replaces its items.
     */
    private lateinit var listAdapter: ScheduleListAdapter
    /**
     * Shared between the list flow and the picker: null until DatePickerCollector picks a default
     * or the user picks a date. While it is null, the list shows every day's items flattened.
     */
    private val selectedDate = MutableStateFlow<ZonedDateTime?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A row tap builds detail data from the item's id and this screen's previousScreenName,
        // wraps it as JSON in a FeatureInfo keyed for the detail decoder, and pushes that route.
        listAdapter = ScheduleListAdapter(requireContext(), { scheduleItem ->
            val data = ScheduleItemDetailData(
                scheduleItemId = scheduleItem.id,
                analytics = ScheduleItemDetailData.Analytics(
                    previousScreenName = this@ScheduleListFragment.data.analytics.previousScreenName,
                )
            )
            val info = FeatureInfo(
                ScheduleItemDetailDecoder.FEATURE_KEY,
                JsonSerializable.SerializationHelper.encodeToJsonElement(data)
            )
            val route = Route.Push(info)
            AppContainer.getContainer().get<RouteNavigator>().push(route, this@ScheduleListFragment)

        }).apply {
            // RecyclerView waits to restore saved scroll state until the adapter has items, so a
            // restore is not lost on the empty list shown before the first emission.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        lifecycleScope.launch {
            val viewModel = this@ScheduleListFragment.viewModel
            // Each emission is grouped by day and turned into recycler items keyed by day; the
            // lookup below finds the selected day's list, and a null selection or a missing key
            // falls back to all days in map order.
            viewModel.repository.scheduleItems()
                .map { viewModel.groupByDay(it) }
                .map { viewModel.toRecyclerItems(it) }
                // Combines the items grouped by date with the selected date into the list to show
                .combine(flow = selectedDate) { dateMap, selectedTime ->
                    dateMap[selectedTime] ?: dateMap.values.flatten()
                }
                .collect(ItemListCollector(this@ScheduleListFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the "schedule" screen event with the previous screen name on every resume, not
        // only the first.
        lifecycleScope.launch {
            Navigation.handle(
                AppContainer.getContainer(),
                ScreenNavigation(
                    Screen(
                        data.analytics.previousScreenName,
                        "schedule"
                    ),
                    emptyMap()
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured so DatePickerCollector keeps this view's binding rather than reading the
        // property again later.
        val binding = binding

        val colors = Theme.colors
        view.setBackgroundColor(colors.background())
        binding.scheduleSeparator.setBackgroundColor(
            StringUtils.color(
                resolver = AppContainer.getContainer(),
                keys = colors.schedule.keys("separator"),
                fallback = ColorConfig.defaults().background.primary
            )
        )

        binding.scheduleItemListRv.adapter = listAdapter

        // Uses the view's lifecycle because the collector inflates into this view's date picker;
        // launchWhenStarted suspends collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val viewModel = this@ScheduleListFragment.viewModel
            viewModel.repository.scheduleItems()
                .map { viewModel.toDateViewDatas(it) }
                .collect(DatePickerCollector(this@ScheduleListFragment, binding))
        }

        // Removing the state list animator and zeroing elevation keeps the app bar from drawing a
        // shadow above the date picker.
        this.binding.scheduleCoordinatortoolbar.collapsingToolbarBinding.appBar.run {
            stateListAnimator = null
            elevation = 0f
        }
    }

    /**
     * Setting selectedDate makes the combine in onCreate emit the picked day's items;
     * MutableStateFlow skips the emission if the value equals the current one.
     */
    override fun onDatePicked(pickedDate: ZonedDateTime, view: View) {
        selectedDate.value = pickedDate
        // The date is first converted to the container's zone, so the logged yyyy-MM-dd is the day
        // in that zone, which can differ from the picked value's own calendar day near midnight.
        val date = pickedDate.withZoneSameInstant(AppContainer.getContainer().zoneId)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        Navigation.handle(
            AppContainer.getContainer(),
            DatePickerRoute(data.analytics.previousScreenName, date)
        )
        val picker = binding.datePicker.datePicker
        if (picker is ScrollableDatePicker) {
            // Scroll the picked date into view when it lies past the picker's right edge
            val parentPickerWidth = picker.width
            // For example, a 1000 px wide picker with a tapped view whose right edge is at 1080
            // and whose width is 200 scrolls 200 px to the right.
            if (view.right > parentPickerWidth) {
                picker.smoothScrollBy(view.width, 0)
            }
        }
    }

    /**
     * Decodes the argument string with the container's Json; a SerializationException is logged
     * and then rethrown to the caller.
     */
    override fun parseData(encodedData: String): ScheduleData {
        val json = AppContainer.getContainer().get<Json>()
        return try {
            json.decodeFromString<ScheduleData>(encodedData)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger, "String decoding of ${JsonSerializable.Companion} went wrong: $e")
            throw e
        }
    }

    /**
     * Replaces the whole adapter list on each emission and calls notifyDataSetChanged, so no
     * per-item diffing or animations occur.
     */
    private class ItemListCollector(private val fragment: ScheduleListFragment) :
        FlowCollector<List<ScheduleListItem>> {
        override suspend fun emit(value: List<ScheduleListItem>) {
            fragment.listAdapter.also {
                it.items = value
                it.notifyDataSetChanged()
                AppContainer.logDebug(AppContainer.getContainer().logger, "Content recycler item list updated with ${it.items.size} items.")
            }
        }
    }

    /**
     * Collects the available dates, picks the initially selected date and builds the matching date picker layout
     */
    private class DatePickerCollector(
        private val fragment: ScheduleListFragment,
        private val binding: ScheduleFragmentBinding) : FlowCollector<List<DateViewData>> {

        override suspend fun emit(datePickerItems: List<DateViewData>) {

            val dateList = datePickerItems
            // Defaults to today, else the next upcoming date, else the last date, else now
            val selected = fragment.selectedDate.value ?: run {
                val dates: List<ZonedDateTime> = dateList.map(DateViewData::date)
                val currentDate = ZonedDateTime.now()
                // The day match uses list order, while the fallback sorts the dates. For days 1 to
                // 3, now on day 0 gives day 1, now on day 5 gives the last entry, day 3, and an
                // empty list gives now.
                dates.firstOrNull { currentDate.toLocalDate().isEqual(it.toLocalDate()) }
                    ?: dates.sorted().firstOrNull { it.isAfter(currentDate) }
                    ?: dates.lastOrNull()
                    ?: currentDate
            }
            // Writing the value back filters the list to that day; when a date was already chosen
            // this writes the same value, and the state flow does not emit again.
            fragment.selectedDate.value = selected

            val datePicker = binding.datePicker
            datePicker.dateChangeListener = fragment
            datePicker.dateViewDatas = dateList
            // A new emission (changed content) replaces the picker shown for the previous one.
            datePicker.removeAllViews()
            val inflater = LayoutInflater.from(datePicker.context)
            // The layout depends on the date count: more than 5 gives a scrolling list, exactly 1
            // gives a single label, and 0 or 2 to 5 give the fixed row of five buttons.
            when {
                dateList.count() > 5 -> {
                    inflater.inflate(R.layout.date_picker_dynamic, datePicker)
                    val scrollingPicker = datePicker.requireChild<ScrollableDatePicker>(R.id.scrolling_datepicker_rv)
                    // Only checks that the scroll view exists; like the other unassigned
                    // requireChild calls, it throws if the inflated layout lacks the id.
                    datePicker.requireChild<NestedScrollView>(R.id.scrolling_datepicker_scrollview)
                    datePicker.scrollablePicker = scrollingPicker
                    datePicker.setBackgroundColor(Theme.colors.schedule.backgroundColor())
                    datePicker.currentMode = DatePickerMode.DYNAMIC
                    val adapter = DatePickerAdapter(fragment)
                    datePicker.scrollablePicker.adapter = adapter
                    // Posted so the scroll to the selected date runs after the list has been laid
                    // out.
                    datePicker.scrollablePicker.post { datePicker.scrollToDate(selected) }
                    adapter.dates = dateList
                    adapter.selected = selected
                    adapter.notifyDataSetChanged()
                    scrollingPicker.setOnHierarchyChangeListener(datePicker.listener)
                }
                dateList.count() == 1 -> {
                    inflater.inflate(R.layout.date_one_day, datePicker)
                    val oneDayPicker = datePicker.requireChild<FrameLayout>(R.id.single_date_picker)
                    val oneDayText = datePicker.requireChild<TextView>(R.id.single_date_tv)
                    datePicker.oneDayPicker = oneDayPicker
                    datePicker.currentMode = DatePickerMode.ONE_DAY
                    val colors = Theme.colors
                    oneDayPicker.setBackgroundColor(
                        StringUtils.color(
                            resolver = AppContainer.getContainer(),
                            keys = colors.datePicker.keys("background"),
                            fallback = ColorConfig.defaults().background.tertiary
                        )
                    )
                    oneDayText.setTextColor(
                        StringUtils.color(
                            resolver = AppContainer.getContainer(),
                            keys = colors.datePicker.keys("label"),
                            fallback = ColorConfig.defaults().text.primary
                        )
                    )
                    // Only the first entry is shown, since this branch has exactly one date.
                    oneDayText.text = formatDate(dateList[0].date, FormatStyle.MEDIUM, null)
                    oneDayPicker.setOnHierarchyChangeListener(datePicker.listener)
                }
                else -> {
                    inflater.inflate(R.layout.date_picker_finite, datePicker)
                    datePicker.requireChild<Barrier>(R.id.end_barrier)
                    datePicker.requireChild<Guideline>(R.id.end_guideline)
                    val finiteDatePicker = datePicker.requireChild<ConstraintLayout>(R.id.finite_datepicker)
                    datePicker.requireChild<DatePickerButton>(R.id.radio_1)
                    datePicker.requireChild<DatePickerButton>(R.id.radio_2)
                    datePicker.requireChild<DatePickerButton>(R.id.radio_3)
                    datePicker.requireChild<DatePickerButton>(R.id.radio_4)
                    datePicker.requireChild<DatePickerButton>(R.id.radio_5)
                    datePicker.requireChild<Barrier>(R.id.start_barrier)
                    datePicker.requireChild<Guideline>(R.id.start_guideline)

                    datePicker.finitePicker = finiteDatePicker
                    datePicker.setBackgroundColor(Theme.colors.schedule.backgroundColor())
                    datePicker.currentMode = DatePickerMode.FIXED

                    // The buttons are read in child order, which decides which date each button
                    // gets in the loop below.
                    val datePickerButtons = finiteDatePicker.children
                        .filterIsInstance<DatePickerButton>()
                        .toList()
                    datePickerButtons.forEach {
                        // If listener2 is null, nothing is added to that button.
                        it.listeners += datePicker.listener2 ?: return@forEach
                    }
                    // With two dates, every button is hidden first, and only the two filled in
                    // below are shown again.
                    if (dateList.count() == 2) {
                        datePicker.finitePicker.children
                            .filter { it is DatePickerButton }
                            .forEach { it.visibility = View.GONE }
                        // Attach the two remaining buttons directly to the barriers
                        ConstraintSet().also {
                            it.clone(datePicker.finitePicker)
                            // The side constants are ConstraintSet START (6) and END (7):
                            // radio_1's start goes to start_barrier's end, and radio_2's end goes
                            // to end_barrier's start.
                            it.connect(R.id.radio_1, 6, R.id.start_barrier, 7)
                            it.connect(R.id.radio_2, 7, R.id.end_barrier, 6)
                            it.applyTo(datePicker.finitePicker)
                        }
                    }
                    // Fills buttons by index, so date i goes to the i-th button; only the first
                    // count buttons are made visible here.
                    dateList.forEachIndexed { index, dateViewData ->
                        val picker = datePickerButtons[index]
                        picker.setDate(dateViewData)
                        // The match uses ZonedDateTime equality, so only the entry equal in both
                        // instant and zone to the selected value is checked.
                        if (dateViewData.date == selected) {
                            picker.isChecked = true
                        }
                        picker.visibility = View.VISIBLE
                    }
                    finiteDatePicker.setOnHierarchyChangeListener(datePicker.listener)
                }
            }
        }

        /**
         * Looks up a direct or nested child by id and throws a NullPointerException naming the
         * resource when it is missing.
         */
        private fun <T : View> ViewGroup.requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
