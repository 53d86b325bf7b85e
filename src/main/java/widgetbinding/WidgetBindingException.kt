package widgetbinding

import kotlinx.serialization.json.JsonElement

/**
 * A widget layout could not be bound: its parameters were missing, or they did not decode (the
 * raw parameters are kept). The image widgets throw it under the names WidgetParametersException
 * and WidgetException.
 */
sealed class WidgetBindingException(message: String) : Exception(message) {
    class MissingParameters : WidgetBindingException("Widget parameters are missing")

    class InvalidParameters(val params: JsonElement) : WidgetBindingException("Invalid widget parameters: $params")
}
