package app.ui

import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that ViewBindings.loadImage launches in the view's fragment scope: it runs
 * [OtaSourceLoader] for the image, so each downloaded drawable is set on [imageView]. A null
 * [url] (no image name bound) loads nothing.
 *
 * [continuation] is the completion that the compiled lambda took; callers pass null.
 */
class ImageLoadTask(
    private val url: String?,
    private val imageView: ImageView,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        url?.let { OtaSourceLoader(it, imageView)() }
    }
}
