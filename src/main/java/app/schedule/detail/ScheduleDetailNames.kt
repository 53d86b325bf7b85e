package app.schedule.detail

import android.text.Spanned
import app.detail.DetailViewData
import app.schedule.ScheduleItemData
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData

/** The tracked name of the screen the detail was opened from. */
val ScheduleItemDetailData.Analytics.name: String get() = previousScreenName

/**
 * The detail's data by the names the mapper gives it: the item's name and subtitle, its HTML
 * description, its first photo (of [imageUrls]) and its date/time/stage rows.
 */
fun DetailViewData(
    title: String,
    subTitle: String?,
    description: Spanned?,
    imageUrls: List<String>,
    scheduleItems: List<ScheduleItemData>,
): DetailViewData = DetailViewData(title, subTitle, description, imageUrls.firstOrNull(), scheduleItems)
