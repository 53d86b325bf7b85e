/*
 * Converts a Location to and from a two-field structure with kotlinx.serialization. serialize
 * writes latitude as element 0 and longitude as element 1. deserialize accepts the fields in
 * whatever order the decoder returns them, then builds a fresh Location. Both methods index
 * through the same descriptor, so its element order must stay in step with them.
 */
package content.config

import android.location.Location
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * A region's centre (android.location.Location) as JSON: an object with "latitude" and
 * "longitude". Only these two are kept, which is all Region compares and hashes.
 */
object LocationSerializer : KSerializer<Location> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.location.Location") {
        element<Double>("latitude")
        element<Double>("longitude")
    }

    override fun serialize(encoder: Encoder, value: Location) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.latitude)
            encodeDoubleElement(descriptor, 1, value.longitude)
        }
    }

    /**
     * Reads fields in any order; a repeated field keeps its last value, and any index other than
     * 0, 1 or DECODE_DONE fails.
     */
    override fun deserialize(decoder: Decoder): Location = decoder.decodeStructure(descriptor) {
        var latitude: Double? = null
        var longitude: Double? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> latitude = decodeDoubleElement(descriptor, 0)
                1 -> longitude = decodeDoubleElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index in a location")
            }
        }
        // Location has no provider here: it comes from configuration, not from a location source.
        Location("").apply {
            // A missing coordinate is reported only after the whole object has been read: for
            // {"latitude": 1.5}, the loop reaches DECODE_DONE with longitude still null, and the
            // next line throws.
            this.latitude = latitude ?: throw SerializationException("Location needs a latitude")
            this.longitude = longitude ?: throw SerializationException("Location needs a longitude")
        }
    }
}
