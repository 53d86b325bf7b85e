package ota.repository

import com.allevan.core.content.ota.OTAContent
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The OTA server's listing of content archives and their downloads ([RemoteOTARepository]);
 * ConcreteOTAManager reads them as [otaContents] and [download].
 */
internal interface OtaRepository {
    /** The listed contents. */
    fun getContents(): Flow<List<OTAContent>>

    /** Downloads [otaContent]'s archive; emits the file. */
    fun getArchiveFile(otaContent: OTAContent): Flow<File>

    val otaContents: Flow<List<OTAContent>>
        get() = getContents()

    fun download(content: OTAContent): Flow<File> = getArchiveFile(content)
}
