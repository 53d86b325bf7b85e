/*
 * Shows a vertical list of configured widgets, keeping only those whose display conditions
 * currently hold, and sends a screen-change analytics event on every resume. The screen data
 * (optional header, widgets, analytics name) comes from the constructor or is decoded from a JSON
 * string by parseData using the container's Json instance. onViewCreated connects the recycler
 * view to an adapter that shares the lifecycle scope and view model. It then combines each
 * widget's condition flow and submits the visible subset. The toolbar style and the view model are
 * created lazily on first access, and the toolbar style depends on whether a header is present.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection

import analytics.ScreenChangeEvent
import analytics.track
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.evaluateCondition
import app.dialogs.ArgumentDataFragment
import app.screens.Screen
import app.theme.Theme
import app.ui.ViewModelFactory
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.databinding.WidgetCollectionFragmentBinding
import com.allevan.lorroren.ui.viewBinding
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import decoration.SpacingItemDecoration
import app.registry.FeatureParams
import app.maps2.AppContainer
import app.locator.ServiceLocator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import serialization.JsonSerializable
import toolbar.BackButtonToolbarStyler
import toolbar.ButtonsToolbarStyler
import toolbar.ToolbarStyle
import widgetcollection.WidgetCollectionViewModel

class WidgetCollectionFragment : ArgumentDataFragment<WidgetCollectionFragment.WidgetCollectionListData> {
    /**
     * Android needs a public no-argument constructor to recreate a fragment, so this one passes
     * null data to the base class.
     */
    constructor() : super(null)
    constructor(widgetCollectionListData: WidgetCollectionListData) : super(widgetCollectionListData)

    /**
     * The header defaults to null, so it may be absent from the JSON, but widgets and analytics
     * are required, and decoding fails without them.
     */
    @Serializable
    data class WidgetCollectionListData(
        val header: WidgetCollectionConfiguration.Instance.HeaderInfo? = null,
        val widgets: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
        val analytics: Analytics,
    ) : JsonSerializable<WidgetCollectionListData> {
        override val serializer: KSerializer<WidgetCollectionListData> get() = serializer()

        @Serializable
        data class Analytics(
            val screenName: String,
        )
    }

    override fun onResume() {
        super.onResume()
        // The type string is fixed, and only the screen name varies between instances; because
        // this runs in onResume, returning to the screen tracks it again.
        val screen = Screen(data.analytics.screenName, "widget_collection")
        AppContainer.getContainer().track(
            ScreenChangeEvent(
                screen,
                emptyMap(),
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.widgetCollectionRecyclerView) {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        }
        // This must be assigned before the collecting coroutine below starts, because that
        // coroutine calls adapter.submitList on the lateinit field.
        adapter =
            WidgetCollectionAdapter(
                lifecycleScope,
                viewModel,
                this,
                data.analytics.screenName,
            )
        binding.widgetCollectionRecyclerView.addItemDecoration(SpacingItemDecoration(view.context.resources))
        binding.widgetCollectionRecyclerView.adapter = adapter

        // The view lifecycle scope stops collection when the view is destroyed, and collectLatest
        // drops a pending submit when newer results arrive. combine emits only after every
        // widget's flow has produced a value; for widgets A, B and C with B false, the list
        // submitted is A and C.
        viewLifecycleOwner.lifecycleScope.launch {
            val conditionSetChecker = viewModel.conditionSetChecker
            // Shows only the widgets whose display conditions are met
            combine(
                data.widgets.map { widget ->
                    widget.evaluateCondition(conditionSetChecker).map { isVisible -> widget to isVisible }
                },
            ) { results ->
                results.filter { it.second }.map { it.first }
            }.collectLatest { visibleWidgets ->
                adapter.submitList(visibleWidgets)
            }
        }

        binding.root.background = ColorDrawable(Theme.colors.backgroundColor())
    }

    override val statusBarColors: DefaultColors.StatusBar get() = Theme.colors.statusBarColors()

    override fun parseData(encodedData: String): WidgetCollectionListData {
        // The Json instance is resolved from the container on each call rather than cached.
        val json = ServiceLocator.unwrap(AppContainer.getContainer().resolve(Json::class, Unit, FeatureParams())) as Json
        return try {
            json.decodeFromString<WidgetCollectionListData>(encodedData)
        } catch (e: SerializationException) {
            // The error is logged and rethrown, so a malformed payload still fails instead of
            // yielding default data.
            AppContainer.logError(AppContainer.getContainer().logger, "String decoding of ${JsonSerializable.Companion} went wrong: $e")
            throw e
        }
    }

    /**
     * This is only valid after onViewCreated assigns it.
     */
    private lateinit var adapter: WidgetCollectionAdapter

    // The screen's view binding (ThemedFragment.binding) is the binding property below.

    override val toolbarStyle: ToolbarStyle get() = navigationControls

    /**
     * Scoped to this fragment's viewModelStore, so the same instance is returned for the store's
     * lifetime.
     */
    private val viewModel: WidgetCollectionViewModel by lazy {
        // The bound factory, else a new one (it keeps no state: it asks the container for the
        // view model that WidgetCollectionModule binds); app.viewmodel.ViewModelModule binds it.
        val factory =
            (AppContainer.getContainer().resolve(ViewModelFactory::class, Unit, FeatureParams()).value ?: ViewModelFactory()) as ViewModelProvider.Factory
        ViewModelProvider(viewModelStore, factory).get(WidgetCollectionViewModel::class.java)
    }

    override val binding by viewBinding {
        WidgetCollectionFragmentBinding.inflate(it)
    }

    /**
     * With a header, the toolbar uses separate back and close buttons; without one, it uses the
     * combined back/close toolbar. The binding must exist when this is first read.
     */
    private val navigationControls: ToolbarStyle by lazy {
        if (data.header != null) {
            ButtonsToolbarStyler(
                this,
                binding.navigateBackButton,
                binding.navigateCloseButton,
                Theme.colors.topBarColors(),
            )
        } else {
            BackButtonToolbarStyler(this, binding.backCloseButtonToolbar, Theme.colors.topBarColors())
        }
    }
}
