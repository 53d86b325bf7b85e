package app.analytics

/** The standard "item_id" parameter (EventProviders' shared one). */
val EventParameter.EventParameterCompanion.itemId: EventParameter
    get() = EventProviders.itemId(this)

/** The standard "item_name" parameter (EventProviders' shared one). */
val EventParameter.EventParameterCompanion.itemName: EventParameter
    get() = EventProviders.itemName(this)
