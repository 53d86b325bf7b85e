/*
 * Holds a file record and a badges service, and creates the directory named by the path string
 * when it is constructed.
 */
package app.storage;

import java.io.File;

public final class StorageDirectory {
    public final FileRecord record;
    public final BadgesApiService badgeAwardResolver;
    public StorageDirectory(BadgesApiService badgesApiService, FileRecord fileRecord2, String str3) {
        this.record = fileRecord2;
        this.badgeAwardResolver = badgesApiService;
        File file = new File(str3);
        file.mkdir();
    }
}
