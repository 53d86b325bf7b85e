package com.allevan.lorroren.widgets.ui.buttonwidget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding2.ButtonBinding
import app.images2.DrawableImageLoader
import app.locator.ServiceLocator
import app.maps2.AppContainer
import app.registry.FeatureParams
import app.widget.WidgetClickListener
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import widget.WidgetCallbacks
import widgetbinding.WidgetBindingException

/**
 * Button widget ("LorroRen.Widget.Button"): shows the text of its ButtonWidgetParameters with the
 * optional icon, and a tap tracks the event and follows the parameters' onTap route through
 * WidgetClickListener.
 */
class ButtonWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RedirectingWidgetLayout(context, attrs, defStyleAttr) {

    companion object {
        val widgetKey = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Button", 1)

        /** The key WidgetCollectionModule registers this layout's factory under (the widget key). */
        val JSONParameterName: WidgetCollectionConfiguration.Instance.WidgetKey get() = widgetKey
    }

    override val widgetCategory: String = "button_widget"

    override val binding: ButtonBinding

    init {
        // No layout resource exists for this widget, so the button is built here and fills the
        // widget's width.
        val button = MaterialButton(context)
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = ButtonBinding(this, button)
    }

    /**
     * The widget id is the analytics item name; a decoding failure is logged and rethrown.
     */
    override fun parseWidgetId(jsonElement: JsonElement): String = decodeParameters(jsonElement).analytics.itemName

    override fun bind(params: JsonElement?, analyticsCallback: WidgetCallbacks?, fragment: Fragment?) {
        if (params == null) throw WidgetBindingException.MissingParameters()
        val fragmentManager = requireNotNull(fragment) { "A button widget is bound with its fragment" }
        val parameters = try {
            decodeParameters(params)
        } catch (t: Throwable) {
            throw WidgetBindingException.InvalidParameters(params)
        }
        binding.button.text = parameters.text
        // The icon arrives asynchronously and only while the fragment's scope is active.
        parameters.iconName?.let { iconName ->
            val imageLoader = ServiceLocator.unwrap(
                AppContainer.getContainer().resolve(DrawableImageLoader::class, Unit, FeatureParams())
            ) as DrawableImageLoader
            imageLoader.downloadDrawableImage(iconName, true, false)
                .onEach { binding.button.icon = it }
                .launchIn(fragmentManager.lifecycleScope)
        }
        binding.button.setOnClickListener(WidgetClickListener(analyticsCallback, this, parameters, fragmentManager))
    }

    private fun decodeParameters(jsonElement: JsonElement): ButtonWidgetParameters {
        val json = ServiceLocator.unwrap(
            AppContainer.getContainer().resolve(Json::class, Unit, FeatureParams())
        ) as Json
        return try {
            json.decodeFromJsonElement<ButtonWidgetParameters>(jsonElement)
        } catch (e: SerializationException) {
            AppContainer.logError(
                AppContainer.getContainer().logger,
                "JsonElement decoding of ${ButtonWidgetParameters::class.java} went wrong: ${e.message}"
            )
            throw e
        }
    }
}
