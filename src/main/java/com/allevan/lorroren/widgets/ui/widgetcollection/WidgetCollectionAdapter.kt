/*
 * Displays a widget collection in a RecyclerView by wrapping each configuration element in a
 * private item and choosing a view type from the element's class and, for widgets, its key.
 * submitList replaces the backing list and redraws everything. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must agree on the same type constants. Header rows load their image
 * asynchronously in lifecycleScope. Widget rows get a tap analytics callback whose parameters are
 * built from the layout and the screen name.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection

import app.analytics.EventName
import app.analytics.EventParameter
import analytics.itemCategory
import analytics.itemName
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import callbacks.AnalyticsCallback
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout
import com.allevan.lorroren.widgets.ui.fullwidthwidget.FullWidthImageWidgetLayout
import com.allevan.lorroren.widgets.ui.header.WidgetCollectionHeaderView
import com.allevan.lorroren.widgets.ui.imagewidget.ImageWidgetLayout
import com.allevan.lorroren.widgets.ui.titlesubtitlewidget.TitleSubtitleWidgetLayout
import com.allevan.tournamentofroses.R
import app.binding2.HeaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.Serializable
import tracking.screenName
import widgetcollection.WidgetCollectionViewModel

internal class WidgetCollectionAdapter(
    private val lifecycleScope: CoroutineScope,
    private val viewModel: WidgetCollectionViewModel,
    private val fragment: Fragment,
    private val analyticsScreenName: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index this list directly; only submitList changes it, replacing the contents
     * wholesale.
     */
    private val items: MutableList<WidgetCollectionItem> = mutableListOf()

    init {
        // The ids come from getItemId, so they depend on the item contents rather than on their
        // position.
        setHasStableIds(true)
    }

    /**
     * Picks the type from the payload class; for example, a WidgetInfo with
     * ButtonWidgetLayout.widgetKey gives 2. A widget key missing from viewTypeByWidgetKey throws.
     */
    override fun getItemViewType(position: Int) = when (val payload = items[position].payload) {
        is WidgetCollectionConfiguration.Instance.HeaderInfo -> VIEW_TITLE_HEADER
        is WidgetCollectionConfiguration.Instance.WidgetInfo -> viewTypeByWidgetKey[payload.key]
            ?: throw IllegalArgumentException("Item ${items[position]} is not handled by the adapter.")
        else -> throw IllegalArgumentException("Item ${items[position]} is not handled by the adapter.")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val payload = items[position].payload
        when {
            // Both the payload and the holder class must match; any other pairing falls through to
            // the else branch and throws.
            payload is WidgetCollectionConfiguration.Instance.HeaderInfo && holder is HeaderViewHolder -> {
                val headerView = holder.itemView as WidgetCollectionHeaderView
                // Every bind starts a new collection of the download flow in lifecycleScope, and
                // each emitted drawable is passed to bindImage together with the payload.
                headerView.imageService.downloadDrawableImage(payload.imageName, true, false).onEach {
                    headerView.bindImage(it, payload)
                }.launchIn(lifecycleScope)
            }
            payload is WidgetCollectionConfiguration.Instance.WidgetInfo && holder is WidgetViewHolder -> {
                val widgetLayout = holder.itemView as WidgetLayout
                val params = payload.params

                // A fresh map is built on each bind; the item name is added only when
                // parseWidgetId returns a non-null id.
                val trackingParameters = mutableMapOf<EventParameter, String>().apply {
                    put(
                        key = EventParameter.Companion.itemCategory,
                        value = widgetLayout.widgetCategory,
                    )
                    put(
                        key = EventParameter.Companion.screenName,
                        value = analyticsScreenName,
                    )
                    widgetLayout.parseWidgetId(payload.params)?.let { id ->
                        put(
                            key = EventParameter.Companion.itemName,
                            value = id,
                        )
                    }
                }

                // Every widget gets the same event name; only the parameter map differs between
                // rows.
                widgetLayout.bind(
                    params = params,
                    analyticsCallback = AnalyticsCallback(
                        eventName = EventName("widget_collection/widget_tap"),
                        sendPreEventTrackingParameters = trackingParameters,
                    ),
                    fragment = fragment,
                )
            }
            else -> throw IllegalArgumentException("Item ${items[position]} is not handled by the adapter.")
        }
    }

    /**
     * Each widget type asks the repository for a layout with the key that viewTypeByWidgetKey maps
     * to that type, so the two tables must stay in step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TITLE_HEADER -> {
            // Passing false inflates with the parent's layout params but leaves attaching to the
            // RecyclerView.
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.widget_collection_header_item, parent, false)
                ?: throw NullPointerException("rootView")
            // The cast requires the layout's root view to be a WidgetCollectionHeaderView.
            HeaderViewHolder(HeaderBinding(rootView as WidgetCollectionHeaderView))
        }
        VIEW_IMAGE_WIDGET -> WidgetViewHolder(
            createWidgetLayout(
                widgetKey = ImageWidgetLayout.widgetKey,
                parent = parent,
            ).binding
        )
        VIEW_BUTTON_WIDGET -> WidgetViewHolder(
            createWidgetLayout(
                widgetKey = ButtonWidgetLayout.widgetKey,
                parent = parent,
            ).binding
        )
        VIEW_FULL_WIDTH_IMAGE_WIDGET -> WidgetViewHolder(
            createWidgetLayout(
                widgetKey = FullWidthImageWidgetLayout.widgetKey,
                parent = parent,
            ).binding
        )
        VIEW_TITLE_SUBTITLE_WIDGET -> WidgetViewHolder(
            createWidgetLayout(
                widgetKey = TitleSubtitleWidgetLayout.widgetKey,
                parent = parent,
            ).binding
        )
        else -> throw IllegalArgumentException("Item type $viewType is not handled by the adapter.")
    }

    /**
     * Delegates to the view model's repository; callers use only the binding of the returned
     * layout.
     */
    private fun createWidgetLayout(
        widgetKey: WidgetCollectionConfiguration.Instance.WidgetKey,
        parent: ViewGroup,
    ) = viewModel.repository.createWidgetLayout(
        widgetKey = widgetKey,
        parent = parent,
    )

    /** Shows the given widgets, in their order, replacing what the list showed before. */
    fun submitList(widgets: List<WidgetCollectionConfiguration.Instance.WidgetInfo>) {
        // Clearing and then mapping into the same instance keeps the list reference stable.
        items.clear()
        widgets.mapTo(items) { WidgetCollectionItem(it) }
        // Forces a full rebind of all rows.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The Int hash of the item, which as a data class depends only on the payload, is widened to
     * Long.
     */
    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    /**
     * Wraps one configuration element so it can be used as a list entry.
     */
    @Serializable
    private data class WidgetCollectionItem(val payload: WidgetCollectionConfiguration.Instance.InstanceElement)

    private class WidgetViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root)

    private class HeaderViewHolder(headerBinding: HeaderBinding) : RecyclerView.ViewHolder(headerBinding.root)

    companion object {

        // Each view type needs a distinct value; the header uses 1, so the image widget uses 0.
        private const val VIEW_TITLE_HEADER = 1

        private const val VIEW_IMAGE_WIDGET = 0
        private const val VIEW_BUTTON_WIDGET = 2
        private const val VIEW_FULL_WIDTH_IMAGE_WIDGET = 3
        private const val VIEW_TITLE_SUBTITLE_WIDGET = 4

        // To add a widget type, add an entry here and a matching branch in onCreateViewHolder.
        private val viewTypeByWidgetKey = mapOf(
            ImageWidgetLayout.widgetKey to VIEW_IMAGE_WIDGET,
            ButtonWidgetLayout.widgetKey to VIEW_BUTTON_WIDGET,
            FullWidthImageWidgetLayout.widgetKey to VIEW_FULL_WIDTH_IMAGE_WIDGET,
            TitleSubtitleWidgetLayout.widgetKey to VIEW_TITLE_SUBTITLE_WIDGET,
        )
    }
}
