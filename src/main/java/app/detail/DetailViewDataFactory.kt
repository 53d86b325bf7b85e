package app.detail

import android.text.Spanned
import app.schedule.ScheduleItemData

/**
 * The activity detail's view data, with the names the screen passes them under: of the
 * activity's [pictures], the first is the one shown.
 */
fun DetailViewData(
    name: String,
    subtitle: String?,
    description: Spanned?,
    pictures: List<String>,
    scheduleItems: List<ScheduleItemData>,
): DetailViewData = DetailViewData(name, subtitle, description, pictures.firstOrNull(), scheduleItems)
