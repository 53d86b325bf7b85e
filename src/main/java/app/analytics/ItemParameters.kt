package app.analytics

/** The standard "item_id" parameter (EventProviders.itemId; Kotlin callers write EventParameter.itemId()). */
fun itemId(): EventParameter = EventProviders.itemId(EventParameter.Companion)

/** The standard "item_name" parameter (EventProviders.itemName; Kotlin callers write EventParameter.itemName()). */
fun itemName(): EventParameter = EventProviders.itemName(EventParameter.Companion)
