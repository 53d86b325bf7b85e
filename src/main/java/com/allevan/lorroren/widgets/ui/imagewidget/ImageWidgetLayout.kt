/*
 * Shows a bordered card holding one named image, opened by a tap, as a RedirectingWidgetLayout.
 * Construction inflates the layout, binds the card and image views and colors the card's stroke
 * and shadow from the container's "border" and "shadow" color keys. bind turns the JSON parameters
 * into ImageWidgetParameters, loads the named image in the fragment's scope and sets a click
 * listener that carries the tracking handler and parameters. parseWidgetId decodes the same
 * parameters to read the analytics item name. Both paths go through decodeParameters, which looks
 * up the shared Json codec from the container on each call.
 */
package com.allevan.lorroren.widgets.ui.imagewidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.maps2.AppContainer
import com.google.android.material.card.MaterialCardView
import com.allevan.lorroren.component.IKImageView
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.tournamentofroses.R
import app.binding2.CardBinding
import kotlinx.serialization.SerializationException
import app.registry.FeatureParams
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf
import kotlinx.serialization.json.JsonElement
import app.widget.WidgetClickListener
import app.locator.ServiceLocator
import serialization.JsonSerializable
import kotlinx.serialization.serializer
import support.ScopeProvider
import androidx.viewbinding.ViewBindings
import com.allevan.lorroren.color.Color
import theming.resolveColor
import theming.setShadowColor
import widget.TrackingHandler
import widgetbinding.WidgetBindingException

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

		/** The key WidgetCollectionModule registers this layout's factory under (the widget key). */
		val JSONParameterName: WidgetCollectionConfiguration.Instance.WidgetKey get() = widgetKey
	}

	init {
		LayoutInflater.from(context).inflate(R.layout.image_widget, this)

		val cardView = ViewBindings.findChildViewById<MaterialCardView>(this, R.id.cardView) as MaterialCardView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cardView))
		val imageView = ViewBindings.findChildViewById<IKImageView>(this, R.id.imageView) as IKImageView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imageView))

		binding = CardBinding(
			this,
			cardView,
			imageView
		)

		// The Color built from light and dark gray is passed to resolveColor together with the
		// "border" key; the shadow below does the same with black.
		binding.card.setStrokeColor(
			resolveColor(
				AppContainer.getContainer(),
				listOf("border"),
				Color(android.graphics.Color.LTGRAY, android.graphics.Color.DKGRAY)
			)
		)
		binding.card.setShadowColor(
			resolveColor(
				AppContainer.getContainer(),
				listOf("shadow"),
				Color(android.graphics.Color.BLACK, android.graphics.Color.BLACK)
			)
		)
	}

	override fun bind(params: JsonElement?, trackingHandler: TrackingHandler?, fragmentManager: Fragment?) {
		// Null parameters are reported as missing before any decoding is tried.
		if (params == null) {
			throw WidgetBindingException.MissingParameters()
		}
		// Any failure, including the SerializationException that decodeParameters logs and
		// rethrows, becomes InvalidParameters carrying the raw JSON; the original exception is not
		// attached.
		val widgetParameters = try {
			decodeParameters(params)
		} catch (e: Throwable) {
			throw WidgetBindingException.InvalidParameters(params)
		}
		binding.image.setImageFrom(
			widgetParameters.imageName,
			ScopeProvider.scopeOf(fragmentManager)
		)

		// The listener is set on the root view and gets the decoded parameters, including the
		// optional onTap route.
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
	 * Unlike bind, this lets decoding errors propagate as they are, not wrapped in
	 * WidgetBindingException.
	 */
	override fun parseWidgetId(params: JsonElement): String? =
		decodeParameters(params).analytics.itemName

	// Decodes the parameters with the shared JSON codec; decoding failures are logged and rethrown.
	private fun decodeParameters(params: JsonElement): ImageWidgetParameters {
		// The codec is not cached, so every bind or parseWidgetId call resolves it from the
		// container.
		val codec = ServiceLocator.unwrap(
			AppContainer.getContainer().resolve(Json::class, Unit, FeatureParams(*arrayOf<Any?>()))
		) as Json
		return try {
			codec.decodeFromJsonElement(
				codec.serializersModule.serializer(typeOf<ImageWidgetParameters>()),
				params
			) as ImageWidgetParameters
		} catch (e: SerializationException) {
			AppContainer.logError(
				AppContainer.getContainer().logger,
				"JsonElement decoding of ${JsonSerializable.SerializableCompanion::class.java} went wrong: ${e.message}"
			)
			// Rethrowing means the caller still sees the failure after it is logged.
			throw e
		}
	}

}
