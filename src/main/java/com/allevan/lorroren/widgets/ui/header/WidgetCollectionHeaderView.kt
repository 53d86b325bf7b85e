/*
 * Shows a collection header image whose height follows a stored width-to-height ratio.
 * Construction inflates the header layout, binds its shapeable image view and resolves a drawable
 * loader from the app container. bindImage stores the ratio, makes the image fill and center-crop,
 * sets the drawable and requests a layout. onMeasure then forces an exact height of width divided
 * by ratio, and uses FrameLayout's normal measuring until a positive ratio is bound.
 */
package com.allevan.lorroren.widgets.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.maps2.AppContainer
import com.google.android.material.imageview.ShapeableImageView
import com.allevan.tournamentofroses.R
import app.binding2.ShapeImageBinding
import app.locator.ServiceLocator
import app.registry.FeatureParams
import android.graphics.drawable.Drawable
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import app.images2.DrawableImageLoader
import androidx.viewbinding.ViewBindings

internal class WidgetCollectionHeaderView(context: Context, attrs: AttributeSet?):
	FrameLayout(context, attrs, 0) {

	internal var binding: ShapeImageBinding
	internal var imageService: DrawableImageLoader

	/** Width-to-height ratio of the bound header image; 0 until an image is bound. */
	private var ratio: Float = 0f

	init {
		LayoutInflater.from(context).inflate(R.layout.widget_collection_header, this)
		// Construction fails here if the inflated layout has no view with this ID, so the binding
		// always holds a real image view.
		val imageView = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.widgetCollectionHeaderImageView) as ShapeableImageView?
			?: throw NullPointerException(
				"Missing required view with ID: " + resources.getResourceName(R.id.widgetCollectionHeaderImageView)
			)
		binding = ShapeImageBinding(
			this,
			imageView
		)
		// Resolved once at construction; setImageServiceForTesting replaces it afterwards.
		imageService = ServiceLocator.unwrap(AppContainer.getContainer().resolve(DrawableImageLoader::class, Unit, FeatureParams())) as DrawableImageLoader
	}

	/**
	 * Shows the downloaded header image, sized to the full width with the height the header's
	 * ratio (width / height) gives.
	 */
	internal fun bindImage(drawable: Drawable, header: WidgetCollectionConfiguration.Instance.HeaderInfo) {
		ratio = header.ratio
		// The image fills the header box that onMeasure sizes from the ratio.
		binding.image.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
		binding.image.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
		binding.image.setImageDrawable(drawable)
		// Without this, onMeasure would not rerun with the new ratio, and the old height would
		// stay until some other layout pass.
		requestLayout()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// This guard avoids dividing by zero, and a negative ratio also falls back to default
		// measuring.
		if (ratio <= 0f) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
			return
		}
		val width = MeasureSpec.getSize(widthMeasureSpec)
		// For example, a width of 1080 with ratio 1.5 gives a height of 720; a width size of 0
		// gives height 0.
		val height = Math.round(width / ratio)
		super.onMeasure(
			MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
		)
	}

	internal fun setImageServiceForTesting(imageService: DrawableImageLoader) {
		this.imageService = imageService
	}

}
