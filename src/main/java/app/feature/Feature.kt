package app.feature

import app.feature.model.FeatureContent
import app.feature.model.FeatureInfo
import app.navigation.redirect.FragmentHolder
import app.navigation.redirect.RedirectionHash
import feature.initializer.ParametersDecoder
import kotlinx.serialization.json.JsonElement

/**
 * A feature the app can show, bound in the container as a provider under its feature key
 * (FragmentUtils.bindFeature / bindFeatureProvider). It is the feature resolver's
 * ParametersDecoder under other names: [info] is decodeInfo, [content] is decodeLayout.
 */
interface Feature : ParametersDecoder {
    /** The redirection info of the feature's configuration, null when there is none. */
    fun info(element: JsonElement?): FeatureInfo?

    /** The feature's screen for its configuration; fails with a [FeatureError]. */
    fun content(element: JsonElement?): FeatureContent

    override fun decodeInfo(parameters: JsonElement?): RedirectionHash? =
        info(parameters)?.let { RedirectionHash(it.key, it.identifier) }

    override fun decodeLayout(parameters: JsonElement?): FragmentHolder = content(parameters)
}
