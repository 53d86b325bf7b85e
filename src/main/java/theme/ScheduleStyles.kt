package theme

/** The event screens' colour nodes (app.styles.ScheduleStyles), under the name the date picker button uses. */
typealias ScheduleStyles = app.styles.ScheduleStyles
