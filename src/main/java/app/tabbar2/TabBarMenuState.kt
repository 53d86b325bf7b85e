package app.tabbar2

import android.graphics.drawable.Drawable
import app.images2.DrawableImageLoader
import kotlinx.coroutines.flow.Flow

/** The tab bar's menu as TabBarFragment builds it: the selected index and the visible items. */
typealias TabBarMenuState = TabBarViewData

/** The named image as a drawable, downloaded when not cached yet (the loader's defaults). */
internal fun DrawableImageLoader.load(name: String): Flow<Drawable> = downloadDrawableImage(name, true, false)
