package com.allevan.lorroren.widgets.ui.imagewidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.n_2
import app.maps2.AppContainer
import colors.ColorCategory
import colors.IKColor
import com.google.android.material.card.MaterialCardView
import com.allevan.lorroren.component.IKImageView
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.tournamentofroses.R
import app.binding2.CardBinding
import errors.DecodingException
import app.registry.FeatureParams
import json.JsonCodec
import kotlin.reflect.typeOf
import kotlinx.serialization.json.JsonElement
import app.widget.WidgetClickListener
import locator.ServiceLocator
import qualifiers.DefaultQualifier
import serialization.JsonSerializable
import serializers.SerializerLookup
import support.ScopeProvider
import support.ViewLookup
import theming.resolveColor
import theming.setShadowColor
import widget.TrackingHandler
import widget.WidgetParametersException

internal class ImageWidgetLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
): RedirectingWidgetLayout(context, attrs, defStyle) {

	override val widgetCategory = "image_widget"
	override val binding: CardBinding

	companion object {
		val widgetKey = WidgetCollectionConfiguration.Instance.WidgetKey(
			"LorroRen.Widget.Image",
			1
		)
	}

	init {
		LayoutInflater.from(context).inflate(R.layout.image_widget, this)

		val cardView = ViewLookup.findChild(this, R.id.cardView) as MaterialCardView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cardView))
		val imageView = ViewLookup.findChild(this, R.id.imageView) as IKImageView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imageView))

		binding = CardBinding(
			this,
			cardView,
			imageView
		)

		// Border and shadow colours come from the "border" and "shadow" theme keys of the default
		// theme, applied once when the view is created.
		binding.card.setStrokeColor(
			resolveColor(
				AppContainer.current(),
				IKColor.lifecycle.category.keyPath("border"),
				ColorCategory.style().palette.defaultTheme
			)
		)
		binding.card.setShadowColor(
			resolveColor(
				AppContainer.current(),
				IKColor.lifecycle.category.keyPath("shadow"),
				ColorCategory.style().palette.defaultTheme
			)
		)
	}

	override fun bind(params: JsonElement?, trackingHandler: TrackingHandler?, fragmentManager: n_2?) {
		// Null parameters are reported as Missing. Any decoding failure below becomes Invalid,
		// carrying the raw JSON.
		if (params == null) {
			throw WidgetParametersException.Missing()
		}
		val widgetParameters = try {
			decodeParameters(params)
		} catch (e: Throwable) {
			throw WidgetParametersException.Invalid(params)
		}
		// Image loading is scoped to the fragment manager's scope.
		binding.image.setImageFrom(
			widgetParameters.imageName,
			ScopeProvider.scopeOf(fragmentManager)
		)

		// The listener receives the decoded parameters, so the route and analytics in effect are
		// those of the latest bind.
		binding.root.setOnClickListener(
			WidgetClickListener(
				trackingHandler,
				widgetParameters,
				this,
				fragmentManager
			)
		)
	}

	/**
	 * This does not catch, so a decoding failure propagates to the caller after being logged.
	 */
	override fun parseWidgetId(params: JsonElement): String? =
		decodeParameters(params).analytics.itemName

	// Decodes the parameters with the shared JSON codec; decoding failures are logged and rethrown.
	private fun decodeParameters(params: JsonElement): ImageWidgetParameters {
		// The codec is resolved on every call rather than cached.
		val codec = ServiceLocator.unwrap(
			AppContainer.current().resolve(JsonCodec::class, DefaultQualifier, FeatureParams(*arrayOf<Any?>()))
		) as JsonCodec
		return try {
			codec.decode(
				SerializerLookup.serializerFor(codec.module, typeOf<ImageWidgetParameters>()),
				params
			) as ImageWidgetParameters
		} catch (e: DecodingException) {
			AppContainer.logError(
				AppContainer.current().logger(),
				"JsonElement decoding of ${JsonSerializable.Companion.javaClass} went wrong: ${e.message}"
			)
			// Rethrown after logging, so bind can turn it into Invalid.
			throw e
		}
	}

}
