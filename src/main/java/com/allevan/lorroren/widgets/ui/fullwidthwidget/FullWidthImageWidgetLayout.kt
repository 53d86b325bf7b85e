/*
 * Shows a full-width image that redirects when tapped, configured by a JSON element. The init
 * block inflates the layout and builds the binding, so the binding exists before any other call.
 * parseWidgetId and bind each resolve the shared Json from AppContainer and decode the same
 * FullWidthImageWidgetParameters. The first returns the analytics item name as the widget id; the
 * second loads the image and installs the click listener.
 */
package com.allevan.lorroren.widgets.ui.fullwidthwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import images.ImageSource
import androidx.viewbinding.ViewBindings
import com.allevan.lorroren.component.IKImageView
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.tournamentofroses.R
import databinding.FullWidthImageWidgetBinding
import app.maps2.AppContainer
import app.registry.FeatureParams
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import redirect.RedirectClickListener
import app.locator.ServiceLocator
import serialization.JsonSerializable
import widget.TrackingHandler
import widgetbinding.WidgetBindingException

class FullWidthImageWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RedirectingWidgetLayout(context, attrs, defStyleAttr) {

    companion object {
        val widgetKey =
            WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.FullWidthImage", 1)

        /** The key WidgetCollectionModule registers this layout's factory under (the widget key). */
        val JSONParameterName: WidgetCollectionConfiguration.Instance.WidgetKey get() = widgetKey
    }

    override val widgetCategory: String = "image_widget"

    override val binding: FullWidthImageWidgetBinding

    init {
        // Inflating with this as root attaches the views directly to this widget, so the lookup
        // below searches its own children.
        LayoutInflater.from(context).inflate(R.layout.full_width_widget, this)
        // A missing fullWidthImageView fails construction at once, with the resource name in the
        // message.
        val imageView = ViewBindings.findChildViewById<IKImageView>(this, R.id.fullWidthImageView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.fullWidthImageView)
            )
        binding = FullWidthImageWidgetBinding(this, imageView)
    }

    override fun parseWidgetId(params: JsonElement): String {
        val serializable = JsonSerializable.Companion
        val json = ServiceLocator.unwrap(
            AppContainer.getContainer().resolve(Json::class, Unit, FeatureParams(*emptyArray<Any>()))
        ) as Json
        val widgetData = try {
            json.decodeFromJsonElement<FullWidthImageWidgetParameters>(params)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger,
                "JsonElement decoding of ${serializable.javaClass} went wrong: ${e.message}"
            )
            // The exception is rethrown after logging, so callers get the SerializationException
            // itself; unlike in bind, nothing converts it here.
            throw e
        }
        // For {"imageName":"a","analytics":{"itemName":"hero"}} the returned id is "hero".
        return widgetData.analytics.itemName
    }

    @Throws(WidgetBindingException::class)
    override fun bind(
        params: JsonElement?,
        eventListener: TrackingHandler?,
        fragmentManager: Fragment?
    ) {
        // A null element fails fast with MissingParameters, before any Json lookup.
        if (params == null) throw WidgetBindingException.MissingParameters()

        // Any failure while decoding is reported as an invalid widget element
        val widgetData = try {
            val serializable = JsonSerializable.Companion
            val json = ServiceLocator.unwrap(
                AppContainer.getContainer().resolve(Json::class, Unit, FeatureParams(*emptyArray<Any>()))
            ) as Json
            try {
                json.decodeFromJsonElement<FullWidthImageWidgetParameters>(params)
            } catch (e: SerializationException) {
                AppContainer.logError(AppContainer.getContainer().logger,
                    "JsonElement decoding of ${serializable.javaClass} went wrong: ${e.message}"
                )
                throw e
            }
        } catch (e: Throwable) {
            // This also catches a failed container lookup or cast. A SerializationException has
            // already been logged by the inner catch before it is replaced here.
            throw WidgetBindingException.InvalidParameters(params)
        }

        binding.apply {
            // The image source comes from the hosting fragment, which may be null.
            val imageSource = ImageSource.from(fragmentManager)
            image.setImageFrom(widgetData.imageName, imageSource)
            // The whole decoded object, including the optional onTap route, goes to the listener
            // along with the tracking handler and fragment.
            root.setOnClickListener(
                RedirectClickListener(
                    eventListener,
                    widgetData,
                    this@FullWidthImageWidgetLayout,
                    fragmentManager
                )
            )
        }
    }

    /**
     * imageName and analytics are required keys, so omitting either makes decoding fail; onTap
     * defaults to null when absent.
     */
    @Serializable
    data class FullWidthImageWidgetParameters(
        val imageName: String,
        val analytics: Analytics,
        @JvmField
        val onTap: Route? = null,
    ) : JsonSerializable<FullWidthImageWidgetParameters> {

        override val serializer get() = serializer()

        @Serializable
        data class Analytics(val itemName: String)
    }
}
