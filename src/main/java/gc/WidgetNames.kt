package gc

/** The widget layouts' maker (bound as resolver.WidgetResolver), under the name WidgetCollectionView uses. */
typealias WidgetLayoutFactory = resolver.WidgetResolver

/** The widget collections by name (widget.collection.WidgetCollectionResolver), under the name WidgetCollectionView uses. */
typealias WidgetProvider = widget.collection.WidgetCollectionResolver
