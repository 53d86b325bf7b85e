/*
 * Declares a flow of OTA contents and, for a given OTA content, a flow of its content.
 */
package ota;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.ota.OTAContent;

import kotlinx.coroutines.flow.Flow;

public interface OtaManager {
    Flow<Content> getContent(OTAContent oTAContent);

    Flow<OTAContent> getOtaContents();
}
