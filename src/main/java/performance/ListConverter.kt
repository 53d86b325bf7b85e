package performance

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The Room type converter of the event database: a List<String> column (the photos) is stored as
 * one JSON array text and read back from it.
 *
 * The DAO implementations build it as `ListConverter(20)`: the int is the selector of the merged
 * class the shrinker made (other kinds of that merged class were Firebase's LogWrapper and
 * SystemClock, which are called under their own names now); only this converter kind is left.
 */
class ListConverter(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val serializer = ListSerializer(String.serializer())

    /** A null list gives null, which the DAOs store as SQL NULL. */
    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { Json.encodeToString(serializer, it) }

    /** NULL or blank column text reads as an empty list, as every photos field is non-null. */
    @TypeConverter
    fun toList(text: String?): List<String> =
        if (text.isNullOrBlank()) emptyList() else Json.decodeFromString(serializer, text)
}
