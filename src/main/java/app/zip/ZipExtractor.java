/*
 * Holds the settings shared by extraction jobs: the coroutine scope, the archive, the password,
 * the destination folder and a fixed 262144-byte buffer size. Its static helper builds an entry's
 * output path by joining a base path, zip4j's file separator and a file name. UnzipJob reads these
 * fields and synchronizes on the instance while creating parent folders.
 */
package app.zip;

import net.lingala.zip4j.ZipFile;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;

import net.lingala.zip4j.model.FileHeader;

import net.lingala.zip4j.util.InternalZipConstants;

public final class ZipExtractor {
    public final CoroutineScope coroutineScope;
    public final ZipFile zipFile;
    /**
     * Not null-checked, unlike the scope and archive. Each ZipInputStream receives it as given.
     */
    public final char[] password;
    public final File destinationFolder;
    public final int bufferSize;

    public ZipExtractor(CoroutineScope coroutineScope, ZipFile zipFile, char[] password, File destinationFolder) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(zipFile, "zipFile");
        this.coroutineScope = coroutineScope;
        this.zipFile = zipFile;
        this.password = password;
        this.destinationFolder = destinationFolder;
        this.bufferSize = 262144;
    }

    public static final File resolveOutputFile(ZipExtractor zipExtractor, FileHeader fileHeader, String path, String decodedFileName) {
        // The instance is only null-checked, and the result depends on the other arguments alone.
        Objects.requireNonNull(zipExtractor);
        // Without a decoded name, use the entry name with platform separators.
        if (!(decodedFileName.length() > 0)) {
            String fileName = fileHeader.getFileName();
            Intrinsics.checkNotNullExpressionValue(fileName, "fileHeader.fileName");
            // Matches both forward and back slashes. quoteReplacement keeps a backslash separator
            // from being read as an escape by replaceAll, so dir\sub/f.txt becomes dir/sub/f.txt
            // where the separator is /.
            Pattern pattern = Pattern.compile("[/\\\\]");
            Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
            String strQuoteReplacement = Matcher.quoteReplacement(InternalZipConstants.FILE_SEPARATOR);
            Intrinsics.checkNotNullExpressionValue(strQuoteReplacement, "quoteReplacement(Interna\u2026Constants.FILE_SEPARATOR)");
            decodedFileName = pattern.matcher(fileName).replaceAll(strQuoteReplacement);
            Intrinsics.checkNotNullExpressionValue(decodedFileName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        }
        // No normalization happens here. Callers must check that the result stays under path, as
        // UnzipJob does with canonical paths.
        return new File(new StringBuilder(path).append((Object) InternalZipConstants.FILE_SEPARATOR).append(decodedFileName).toString());
    }
}
