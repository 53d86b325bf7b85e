package tracking

import app.analytics.EventParameter
import app.screens.ParameterNames

/** The "screen name" event parameter (ParameterNames.screenName). */
val EventParameter.EventParameterCompanion.screenName: EventParameter
    get() = ParameterNames.screenName(this)
