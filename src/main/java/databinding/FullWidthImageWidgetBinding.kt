package databinding

/** The full-width image widget's view binding: its root and image (the image widgets' ImageBinding). */
typealias FullWidthImageWidgetBinding = app.binding2.ImageBinding
