package localizationlookup

import app.container.Container
import app.localization.StringResolver
import app.ui.fragment.FragmentUtils

/** The string resolver bound in this container (FragmentUtils.stringResolver, in receiver form). */
fun Container.stringResolver(): StringResolver = FragmentUtils.stringResolver(this)
