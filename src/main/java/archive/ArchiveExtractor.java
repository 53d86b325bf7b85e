/*
 * Extracts a content archive for a given schema and version into a destination, producing a Flow
 * of Files.
 */
package archive;

import com.allevan.core.content.archive.ContentArchive;

import java.io.File;

import flow.Flow;

public interface ArchiveExtractor {
    Flow<File> extract(ContentArchive archive, int schema, int version, File destination);
}
