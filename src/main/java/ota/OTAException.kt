package ota

import com.allevan.core.content.ota.OTAContent

/**
 * Failures of an OTA archive download. RemoteOTARepository passes these through and wraps any
 * other error in [Unexpected].
 */
internal sealed class OTAException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    /** The listed content carries no url to download from. */
    class MissingUrl(val content: OTAContent) : OTAException("[OTAException] No url to download OTA Content: $content")

    /** Any other failure while downloading, kept as the cause. */
    class Unexpected(cause: Throwable) : OTAException("[OTAException] Unexpected error while downloading OTA Content: ${cause.message}", cause)
}
