package serialization

import kotlinx.serialization.KSerializer

/**
 * The Kotlin side of [JsonSerializable]: it declares the serializer as a property, so Kotlin
 * implementers give it as `override val serializer`. JsonSerializable (Java) extends this and
 * redeclares the getter as `getSerializer()`, which Java implementers and callers use.
 */
interface SerializerHolder<T> {
    val serializer: KSerializer<T>
}
