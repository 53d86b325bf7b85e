/*
 * Shows a title line and a subtitle line, inflating its layout when constructed and filling the
 * text when bind is called with JSON parameters. bind rejects null parameters and decodes the rest
 * into TitleSubtitleWidgetParameters with the container's Json instance. Any failure while
 * decoding is reported as InvalidParameters. Each decoded text then goes through
 * setLocalizedTextOrHide with the string resolver, and both views take their colours from
 * AppTheme. Construction throws if the inflated layout lacks either text view, so bind only ever
 * runs on a complete binding.
 */
package com.allevan.lorroren.widgets.ui.titlesubtitlewidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.maps2.AppContainer
import com.google.android.material.textview.MaterialTextView
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.tournamentofroses.R
import app.binding2.TitleSubtitleBinding
import app.registry.FeatureParams
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf
import kotlinx.serialization.json.JsonElement
import app.localization.StringResolver
import localizationlookup.stringResolver
import localizedtext.setLocalizedTextOrHide
import serialization.JsonSerializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import app.locator.ServiceLocator
import theme.AppTheme
import androidx.viewbinding.ViewBindings
import widgetbinding.WidgetBindingException
import widgetbinding.WidgetContext

internal class TitleSubtitleWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A single fixed key for this widget, and JSONParameterName returns this same instance.
         */
        val widgetKey = WidgetCollectionConfiguration.Instance.WidgetKey(
            "LorroRen.Widget.TitleSubtitle",
            1,
        )

        /** The key WidgetCollectionModule registers this layout's factory under (the widget key). */
        val JSONParameterName: WidgetCollectionConfiguration.Instance.WidgetKey get() = widgetKey
    }

    // Inflates the layout and binds its views, failing on the first view that is missing.
    override val binding: TitleSubtitleBinding = run {
        LayoutInflater.from(context).inflate(R.layout.title_subtitle_widget, this)
        // Tracks which lookup is being tried, so the exception names the view that was missing:
        // subtitle is checked first.
        var missingId = R.id.subtitle
        val subtitle = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.subtitle) as MaterialTextView?
        if (subtitle != null) {
            // Subtitle was found, so a failure from here on can only be the title view.
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.title) as MaterialTextView?
            if (title != null) {
                return@run TitleSubtitleBinding(this, title, subtitle)
            }
        }
        // Reached when either lookup returns null; if the subtitle exists but the title does not,
        // the message names R.id.title.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
    override val widgetCategory = "title_subtitle_widget"
    /**
     * Resolved once per instance and reused by every bind call.
     */
    private var helper: StringResolver = AppContainer.getContainer().stringResolver()

    init {
        // Full parent width, with height wrapping the two text lines.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(
        params: JsonElement?,
        widgetContext: WidgetContext?,
        fragmentManager: Fragment?
    ) {
        // A null element fails as MissingParameters before any Json lookup or decoding.
        if (params == null) {
            throw WidgetBindingException.MissingParameters()
        }
        val parsedParams: TitleSubtitleWidgetParameters = try {
            // The Json instance is resolved again from the container on each bind.
            val json = ServiceLocator.unwrap(
                AppContainer.getContainer().resolve(Json::class, Unit, FeatureParams())
            ) as Json
            try {
                json.decodeFromJsonElement(
                    json.serializersModule.serializer(typeOf<TitleSubtitleWidgetParameters>()),
                    params
                ) as TitleSubtitleWidgetParameters
            } catch (e: SerializationException) {
                // Logs the decoding error and rethrows it, so the outer catch still turns it into
                // InvalidParameters.
                AppContainer.logError(
                    AppContainer.getContainer().logger,
                    "JsonElement decoding of ${JsonSerializable.SerializableCompanion::class.java} went wrong: ${e.message}"
                )
                throw e
            }
        } catch (t: Throwable) {
            // Any throwable, whether from resolving Json or from decoding, becomes
            // InvalidParameters carrying the original params; the cause itself is not passed on.
            throw WidgetBindingException.InvalidParameters(params)
        }
        with(binding.title) {
            // Title and subtitle are each handled separately, so a missing one does not affect the
            // other.
            setLocalizedTextOrHide(helper, parsedParams.title)
        }

        with(binding.subtitle) {
            setLocalizedTextOrHide(helper, parsedParams.subtitle)
        }

        val theme = AppTheme
        // Colours are set after the text on every bind, with primary for the title and secondary
        // for the subtitle.
        binding.title.setTextColor(theme.colors.primaryText)
        binding.subtitle.setTextColor(theme.colors.secondaryText)
    }

    // This widget provides no description for its parameters.
    override fun parseWidgetId(params: JsonElement): String? = null
}
