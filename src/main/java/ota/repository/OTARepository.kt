package ota.repository

import com.allevan.core.content.ota.OTAContent
import java.io.File
import kotlinx.coroutines.flow.Flow

/** Where the OTA contents are listed and their archives downloaded; see [RemoteOTARepository]. */
internal interface OTARepository {
    /** The listed OTA contents. */
    fun getContents(): Flow<List<OTAContent>>

    /** The downloaded archive file of [otaContent]. */
    fun getArchiveFile(otaContent: OTAContent): Flow<File>
}
