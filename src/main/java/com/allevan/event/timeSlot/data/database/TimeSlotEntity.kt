/*
 * A time slot of a schedule item, stored by Room and serialized under the plain column names. It
 * keeps its dates as text and parses them into ZonedDateTime values each time an instance is
 * built.
 */
package com.allevan.event.timeSlot.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
internal data class TimeSlotEntity(
    @PrimaryKey
    @JvmField
    val id: Long,
    @JvmField
    val scheduleItemId: Long,
    @SerialName("dayOfEvent")
    @ColumnInfo(name = "dayOfEvent")
    val dayOfEventText: String,
    @SerialName("startDate")
    @ColumnInfo(name = "startDate")
    val startDateText: String? = null,
    @SerialName("endDate")
    @ColumnInfo(name = "endDate")
    val endDateText: String? = null,
) {
    companion object {
        /**
         * Text must end with a zone offset after the seconds, such as +02:00 or Z, or parsing
         * fails.
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    }

    // Parsed from the text fields; not part of the serialized form.
    @Transient
    @Ignore
    val dayOfEvent: ZonedDateTime = ZonedDateTime.parse(dayOfEventText, dateTimeFormatter)

    /**
     * A null or unparsable start text yields null here, while bad day text makes construction
     * throw.
     */
    @Transient
    @Ignore
    val startDate: ZonedDateTime? = try {
        ZonedDateTime.parse(startDateText, dateTimeFormatter)
    } catch (exception: Exception) {
        null
    }

    /**
     * Follows the same null-on-failure rule as startDate.
     */
    @Transient
    @Ignore
    val endDate: ZonedDateTime? = try {
        ZonedDateTime.parse(endDateText, dateTimeFormatter)
    } catch (exception: Exception) {
        null
    }
}
