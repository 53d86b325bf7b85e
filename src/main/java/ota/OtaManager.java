package ota;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.ota.OTAContent;

import mh.d_2;

/**
 * Gives the available OTA contents and the Content for a given OTA content.
 */
public interface OtaManager {
    d_2<Content> getContent(OTAContent oTAContent);

    d_2<OTAContent> getOtaContents();
}
