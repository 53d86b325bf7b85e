package com.allevan.lorroren.widgets.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.maps2.AppContainer
import com.google.android.material.imageview.ShapeableImageView
import com.allevan.tournamentofroses.R
import app.binding2.ShapeImageBinding
import app.ui.fragment.FragmentUtils
import app.images2.DrawableImageLoader
import androidx.viewbinding.ViewBindings

internal class WidgetCollectionHeaderView(context: Context, attrs: AttributeSet?):
	FrameLayout(context, attrs, 0) {

	internal var binding: ShapeImageBinding
	private var imageService: DrawableImageLoader

	init {
		LayoutInflater.from(context).inflate(R.layout.widget_collection_header, this)
		// The layout must contain this image view; a missing one fails construction immediately,
		// with the resource name in the message.
		val imageView = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.widgetCollectionHeaderImageView) as ShapeableImageView?
			?: throw NullPointerException(
				"Missing required view with ID: " + resources.getResourceName(R.id.widgetCollectionHeaderImageView)
			)
		binding = ShapeImageBinding(
			this,
			imageView
		)
		// The loader is resolved from the current app container once, at construction. Tests can
		// swap it through setImageServiceForTesting.
		imageService = FragmentUtils.imageLoader(AppContainer.getContainer())
	}

	internal fun setImageServiceForTesting(imageService: DrawableImageLoader) {
		this.imageService = imageService
	}

}
