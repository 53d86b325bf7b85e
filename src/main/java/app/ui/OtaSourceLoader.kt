/*
 * Loads a drawable from the given source and shows each emitted drawable in the image view.
 */
package app.ui

import android.widget.ImageView
import app.images2.DrawableImageLoader
import kotlinx.coroutines.flow.collect

class OtaSourceLoader(
    private val source: String,
    private val imageView: ImageView,
) {
    suspend operator fun invoke() {
        val serviceLocator = app.maps2.AppContainer.getContainer()

        val imageService = serviceLocator.get<DrawableImageLoader>()
        // setImageDrawable runs in the caller's coroutine context, so this must be invoked on the
        // main thread.
        imageService.downloadDrawableImage(source, true, false).collect {
            imageView.setImageDrawable(it)
        }
    }
}
