/*
 * Turns a JSON parameters element into either a redirection hash or a fragment holder for the
 * onboarding feature. Both paths look up a Json instance in the app-wide container and decode the
 * element into OnboardingFeatureParams, logging and rethrowing serialization failures. decodeInfo
 * wraps that work in runCatching, so any failure yields null. decodeLayout decodes the params,
 * calls decodeInfo on the same element to build the hash, packs the hash and pages into an
 * OnboardingContext and resolves an OnboardingHost from the injected container. Missing input, an
 * absent hash or fragment manager, and decoding errors each map to a distinct
 * FeatureInitializerException type.
 */
package com.allevan.lorroren.onboarding.initializers

import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import app.container.Container
import app.maps2.AppContainer
import app.logging.Logger2
import onboarding.OnboardingContext
import onboarding.OnboardingHost
import feature.initializer.FeatureInitializerException
import feature.initializer.ParametersDecoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import app.locator.ServiceLocator
import app.registry.FeatureParams as Parameters
import app.navigation.redirect.FragmentHolder
import app.navigation.redirect.FragmentHolderKt
import kotlinx.serialization.KSerializer
import app.navigation.redirect.RedirectionHash
import serialization.JsonSerializable

class OnboardingFeatureInitializer(private val container: Container) : ParametersDecoder {

    companion object {
        /**
         * Every hash built by decodeInfo carries this key, paired with the decoded redirectionId.
         */
        @JvmField val featureKey = FeatureKey("LorroRen.Onboarding", 1)
    }

    /**
     * The JSON element must decode to this shape: pages feed the onboarding context and
     * redirectionId feeds the hash.
     */
    @Serializable
    data class OnboardingFeatureParams(
        val pages: List<OnboardingPageInfo>,
        val redirectionId: String
    ) : JsonSerializable<OnboardingFeatureParams> {

        companion object {}

        override val serializer: KSerializer<OnboardingFeatureParams> get() = OnboardingFeatureParams.serializer()
    }

    override fun decodeInfo(element: JsonElement?): RedirectionHash? =
        element?.let {
            // Any throwable here becomes null instead of propagating, including a failed container
            // lookup or the rethrown decoding error.
            kotlin.runCatching {
                val json = ServiceLocator.unwrap(
                    globalContainer().resolve(Json::class, Unit, Parameters())
                ) as Json
                // Decoding failures are logged and rethrown
                val params = try {
                    json.decodeFromJsonElement<OnboardingFeatureParams>(element)
                } catch (e: SerializationException) {
                    globalContainer().logger.log(
                        "JsonElement decoding of ${JsonSerializable.Companion::class.java} went wrong: ${e.message}"
                    )
                    throw e
                }
                RedirectionHash(featureKey, params.redirectionId)
            }.getOrNull()
        }

    @Throws(
        FeatureInitializerException.MissingParametersException::class,
        FeatureInitializerException.ParametersDecodingException::class,
        FeatureInitializerException.UnmetParametersException::class
    )
    override fun decodeLayout(element: JsonElement?): FragmentHolder {
        // A null element fails at once, before any container lookup.
        element ?: throw FeatureInitializerException.MissingParametersException()
        return try {
            val json = ServiceLocator.unwrap(
                globalContainer().resolve(Json::class, Unit, Parameters())
            ) as Json
            // Decoding failures are logged and rethrown
            val onboardingParams = try {
                json.decodeFromJsonElement<OnboardingFeatureParams>(element)
            } catch (e: SerializationException) {
                globalContainer().logger.log(
                    "JsonElement decoding of ${JsonSerializable.Companion::class.java} went wrong: ${e.message}"
                )
                throw e
            }
            // The element is decoded a second time here, and a null result from any failure inside
            // decodeInfo is reported as unmet parameters.
            val redirectionHash = decodeInfo(element)
                ?: throw FeatureInitializerException.UnmetParametersException(element)
            val onboardingContext = OnboardingContext(
                redirectionHash,
                onboardingParams.pages,
                null
            )
            (ServiceLocator.unwrap(container.resolve(OnboardingHost::class, Unit, Parameters(onboardingContext))) as OnboardingHost)
                .fragmentManager?.let {
                    // A host without a fragment manager falls through to the unmet-parameters
                    // exception below.
                    FragmentHolderKt.toHolder(it)
                }
                ?: throw FeatureInitializerException.UnmetParametersException(element)
        } catch (e: SerializationException) {
            // Only serialization errors are wrapped here, so other exceptions thrown above leave
            // the method unchanged.
            throw FeatureInitializerException.ParametersDecodingException(element)
        }

    }
}

/**
 * The app's container (the global holder's), which the decoding looks Json up in.
 */
private fun globalContainer(): Container = AppContainer.getContainer()

/**
 * Logs [message] at the info level with this logger.
 */
private fun Logger2.log(message: String) = AppContainer.log(this, message)
