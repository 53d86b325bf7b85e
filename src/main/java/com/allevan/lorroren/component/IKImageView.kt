package com.allevan.lorroren.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.maps2.AppContainer
import app.images2.DrawableImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.locator.ServiceLocator
import app.registry.FeatureParams

/**
 *  A View that displays an image that is loaded asynchronously
 */
class IKImageView : AppCompatImageView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    private var imageState: DrawableImageLoader = ServiceLocator.unwrap(AppContainer.getContainer().resolve(DrawableImageLoader::class, Unit, FeatureParams())) as DrawableImageLoader

    /**
     * Each drawable the flow emits replaces the current image until the scope is cancelled. onEach
     * runs in the scope's context, so the scope must dispatch on the main thread.
     * An image that can't be had, nor the placeholder, is logged and leaves the view as it is
     * (uncaught, it would end the app).
     */
    fun setImageFrom(name: String, scope: CoroutineScope) {
        imageState.downloadDrawableImage(
            name, true, false,
        ).catch { e -> AppContainer.logError(AppContainer.getContainer().logger, "Couldn't load the image $name", e) }.onEach { setImageDrawable(it) }.launchIn(scope)
    }
}
