package com.allevan.event.timeSlot.data.database

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal data class TimeSlotEntity(
    val id: Long,
    val scheduleItemId: Long,
    @SerialName("dayOfEvent")
    val dayOfEventText: String,
    @SerialName("startDate")
    val startDateText: String? = null,
    @SerialName("endDate")
    val endDateText: String? = null,
) {
    companion object {
        /**
         * XXX accepts an offset such as +02:00 or Z; text without one fails to parse.
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    }

    // Parsed from the text fields; not part of the serialized form.
    @Transient
    val dayOfEvent: ZonedDateTime = ZonedDateTime.parse(dayOfEventText, dateTimeFormatter)

    /**
     * Missing or malformed text yields null, unlike dayOfEvent, whose parse error aborts
     * construction.
     */
    @Transient
    val startDate: ZonedDateTime? = try {
        ZonedDateTime.parse(startDateText, dateTimeFormatter)
    } catch (exception: Exception) {
        null
    }

    @Transient
    val endDate: ZonedDateTime? = try {
        ZonedDateTime.parse(endDateText, dateTimeFormatter)
    } catch (exception: Exception) {
        null
    }
}
