package app.tabbar2

import android.graphics.drawable.Drawable
import app.images2.DrawableImageLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.maps2.AppContainer

/** The tab bar's menu as TabBarFragment builds it: the selected index and the visible items. */
typealias TabBarMenuState = TabBarViewData

/**
 * The named image as a drawable, downloaded when not cached yet (the loader's defaults, errors not
 * rethrown); when neither it nor the placeholder can be had, none (logged).
 */
internal fun DrawableImageLoader.load(name: String): Flow<Drawable> = downloadDrawableImage(name, true, false)
    .catch { e -> AppContainer.logError(AppContainer.getContainer().logger, "Couldn't load the image $name", e) }
