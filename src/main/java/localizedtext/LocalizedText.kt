package localizedtext

import android.widget.TextView
import app.localization.StringResolver
import app.ui.ViewBindings

/**
 * Shows the localized text for [key], or hides the view (GONE) when [key] is null:
 * ViewBindings.setLocalizedTextOrHide in receiver form.
 */
fun TextView.setLocalizedTextOrHide(stringResolver: StringResolver, key: String?) =
    ViewBindings.setLocalizedTextOrHide(this, stringResolver, key)
