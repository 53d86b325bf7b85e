package hc

/** What a widget tracks when tapped (widget.WidgetCallbacks), under the name WidgetCollectionView uses. */
typealias WidgetBindingContext = widget.WidgetCallbacks
