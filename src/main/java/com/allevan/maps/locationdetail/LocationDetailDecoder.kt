package com.allevan.maps.locationdetail

import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolder
import app.navigation.redirect.FragmentHolderKt
import app.navigation.redirect.RedirectionHash
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import feature.initializer.FeatureInitializerException.MissingParametersException
import feature.initializer.FeatureInitializerException.ParametersDecodingException
import feature.initializer.FeatureInitializerException.UnmetParametersException
import feature.initializer.ParametersDecoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import recipe.maps.MapsConfigurationHolder

/**
 * The location detail feature ("Maps.LocationDetail"): its parameters ([LocationDetailParams])
 * name a location of the Maps configuration, whose detail [LocationDetailFragment] shows.
 */
class LocationDetailDecoder : ParametersDecoder {
    /** The location id is the redirection's identifier; null for missing or undecodable parameters. */
    override fun decodeInfo(parameters: JsonElement?): RedirectionHash? =
        parameters?.let { runCatching { RedirectionHash(KEY, decode(it).locationId) }.getOrNull() }

    /** Fails when the parameters are missing, can't be decoded, or name no configured location. */
    override fun decodeLayout(parameters: JsonElement?): FragmentHolder {
        if (parameters == null) throw MissingParametersException()
        val params = decode(parameters)
        val locations = AppContainer.resolve<MapsConfigurationHolder>().configuration.value?.locations
        if (locations?.containsKey(params.locationId) != true) throw UnmetParametersException(parameters)
        return FragmentHolderKt.toHolder(LocationDetailFragment.of(params))
    }

    private fun decode(parameters: JsonElement): LocationDetailParams = try {
        AppContainer.resolve<Json>().decodeFromJsonElement(LocationDetailParams.serializer(), parameters)
    } catch (e: SerializationException) {
        AppContainer.logError(AppContainer.getContainer().logger, "JsonElement decoding of ${LocationDetailParams::class} went wrong: $e")
        throw ParametersDecodingException(parameters)
    }

    companion object {
        val KEY = FeatureKey("Maps.LocationDetail", 1)
    }
}
