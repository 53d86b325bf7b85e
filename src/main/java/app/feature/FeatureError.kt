package app.feature

import kotlinx.serialization.json.JsonElement

/**
 * Why a feature could not build its content from its configuration.
 */
sealed class FeatureError(message: String) : Exception(message) {
    /** The feature needs a configuration and got none. */
    class Missing : FeatureError("[FeatureError] Couldn't build the feature, its configuration was required but not provided.")

    /** The configuration could not be decoded (or its content, such as GeoJSON, is malformed). */
    class Invalid(val element: JsonElement?) : FeatureError("[FeatureError] Couldn't decode the feature's configuration $element")

    /** An error the feature itself recognised; it reaches the caller unchanged. */
    open class Known(message: String) : FeatureError(message)
}
