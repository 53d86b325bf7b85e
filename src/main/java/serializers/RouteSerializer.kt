package serializers

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serializer of [Route]: each route object carries its kind in "mode" ("push", "present" or
 * "external"), which picks the subclass to decode. Encoding writes the subclass, "mode" included
 * (it is a required property of each subclass).
 */
object RouteSerializer : JsonContentPolymorphicSerializer<Route>(Route::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Route> =
        when (val mode = element.jsonObject["mode"]?.jsonPrimitive?.content) {
            "push" -> Route.Push.serializer()
            "present" -> Route.Present.serializer()
            "external" -> Route.External.serializer()
            else -> throw SerializationException("Unknown route mode $mode in $element")
        }
}
