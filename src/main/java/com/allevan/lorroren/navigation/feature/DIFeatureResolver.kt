/*
 * Turns a FeatureInfo into a FragmentHolder by resolving the ParametersDecoder registered in
 * AppContainer under the feature's key. Without onboarding JSON, that decoder builds the layout
 * directly. With onboarding JSON, the decoder only yields a redirection hash. The onboarding JSON
 * is decoded into pages with the container's Json instance, and an OnboardingHost is resolved from
 * a context holding the hash, the pages and a copy of the feature info. A missing decoder or host
 * ends in InitializerNotFoundException.
 */
package com.allevan.lorroren.navigation.feature

import app.maps2.AppContainer
import app.locator.ServiceLocator
import app.navigation.redirect.FragmentHolder
import app.navigation.redirect.FragmentHolderKt
import app.navigation.redirect.RedirectionHash
import app.registry.FeatureParams
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import feature.initializer.FeatureInitializerResolver
import feature.initializer.InitializerNotFoundException
import feature.initializer.ParametersDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import onboarding.OnboardingContext
import onboarding.OnboardingHost
import serialization.JsonSerializable

class DIFeatureResolver : FeatureInitializerResolver {
    override fun resolveLayout(info: FeatureInfo): FragmentHolder {
        val onboarding = info.onboarding
        if (onboarding == null) {
            // Throws InitializerNotFoundException through resolveInitializer when no decoder is
            // registered for info.key.
            return resolveInitializer(info).decodeLayout(info.params)
        } else {
            // The redirectionHash of the feature for which we trigger the Onboarding.
            val redirectionHash: RedirectionHash? = resolveInitializer(info).decodeInfo(info.params)
            // The Json instance comes from the container and is unwrapped through ServiceLocator;
            // the cast throws if the resolved value is not a Json.
            val resolver = AppContainer.getContainer()
                .resolve(Json::class, Unit, FeatureParams())
                .let { ServiceLocator.unwrap(it) as Json }
            // Decode the onboarding pages; decoding failures are logged and rethrown.
            val onboardingParams = try {
                resolver.decodeFromJsonElement<OnboardingParams>(onboarding)
            } catch (e: SerializationException) {
                AppContainer.logError(AppContainer.getContainer().logger, "JsonElement decoding of ${JsonSerializable::class} went wrong: $e")
                // Rethrowing after logging means no host is resolved, and the caller sees the
                // SerializationException itself.
                throw e
            }

            // Because onboarding is cleared in this copy, resolving it again through resolveLayout
            // takes the direct, non-onboarding branch.
            val featureInfo = FeatureInfo(key = info.key, params = info.params, onboarding = null)
            // A null host, or a host whose fragmentManager is null, becomes
            // InitializerNotFoundException for info.key instead of a null result.
            val onboardingContext = OnboardingContext(
                redirectionHash,
                onboardingParams.pages,
                featureInfo,
            )
            // Resolve the onboarding host for this feature.
            val feature = AppContainer.getContainer()
                .resolve(OnboardingHost::class, Unit, FeatureParams(onboardingContext))
                .value as OnboardingHost?
            return feature?.fragmentManager?.let { FragmentHolderKt.toHolder(it) }
                ?: throw InitializerNotFoundException(info.key)
        }
    }

    /**
     * The interface's other name for [resolveLayout] (the same lookup by the feature's key): the
     * layout of the feature's initializer, or the onboarding host's before it.
     */
    override fun fallbackLayout(info: FeatureInfo): FragmentHolder = resolveLayout(info)

    /**
     * Both branches of resolveLayout depend on this lookup by key, which turns a null container
     * result into InitializerNotFoundException.
     */
    @Throws(InitializerNotFoundException::class)
    override fun resolveInitializer(info: FeatureInfo): ParametersDecoder {
        val feature = AppContainer.getContainer()
            .resolve(ParametersDecoder::class, info.key, FeatureParams())
            .value as ParametersDecoder?

        return feature ?: throw InitializerNotFoundException(info.key)
    }

    /**
     * Gives the shape expected of the onboarding JSON: an object with a pages list, read through
     * the generated serializer.
     */
    @Serializable
    data class OnboardingParams(
        val pages: List<OnboardingPageInfo>,
    ) : JsonSerializable<OnboardingParams> {
        override val serializer: KSerializer<OnboardingParams>
            get() = OnboardingParams.serializer()
    }
}
