package app.badges2

import android.graphics.drawable.Drawable
import app.storage.lastPathSegment
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * The badges of [upstream] as the cards show them: each badge with its name, description, whether
 * it is earned, and its image (the earned or the unearned one) from the image folder of the view
 * model's repository, when that file is there.
 */
class BadgesTransform(private val upstream: Flow<List<Badge>>, private val viewModel: BadgesViewModel) : Flow<List<BadgeViewData>> {
    override suspend fun collect(collector: FlowCollector<List<BadgeViewData>>) {
        upstream.collect { badges -> collector.emit(badges.map(::viewData)) }
    }

    private fun viewData(badge: Badge): BadgeViewData = when (badge) {
        is Badge.EarnedBadge -> BadgeViewData(badge.id, badge.name, badge.description, true, image(badge.imageUrl))
        is Badge.UnearnedBadge -> BadgeViewData(badge.id, badge.name, badge.description, false, image(badge.imageUrl))
    }

    private fun image(imageUrl: String): Drawable? {
        val file = File(viewModel.repository.badgeAwardResolver.imageDir, imageUrl.lastPathSegment())
        return if (file.isFile) Drawable.createFromPath(file.path) else null
    }
}
