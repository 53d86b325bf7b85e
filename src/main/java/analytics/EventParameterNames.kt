package analytics

import app.analytics.EventParameter
import app.analytics.EventProviders

/** The "item category" event parameter (EventProviders.itemCategory). */
val EventParameter.EventParameterCompanion.itemCategory: EventParameter
    get() = EventProviders.itemCategory(this)

/** The "item name" event parameter (EventProviders.itemName). */
val EventParameter.EventParameterCompanion.itemName: EventParameter
    get() = EventProviders.itemName(this)
