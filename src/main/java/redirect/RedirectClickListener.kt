package redirect

/** The name the full-width image widget gives the widgets' click listener. */
typealias RedirectClickListener = app.widget.WidgetClickListener
