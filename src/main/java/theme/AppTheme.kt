package theme

/** The name the title/subtitle widget layout gives the app's colour theme. */
typealias AppTheme = app.theme.Theme
