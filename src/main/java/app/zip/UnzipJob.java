/*
 * Extracts one entry, named by a FileHeader, into the extractor's destination folder as a
 * coroutine body. It opens a split-aware reader over the ZipModel and wraps it in a ZipInputStream
 * with the extractor's password and buffer size. Both are positioned at the entry. It then checks
 * that the resolved output path stays inside the destination, and either creates a directory or
 * streams the bytes to a file. Last, it copies permissions and modification time. Any failure is
 * rethrown or dropped according to ignoreErrors, and the opened streams are closed on both paths.
 */
package app.zip;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import net.lingala.zip4j.util.UnzipUtil;
import net.lingala.zip4j.util.Zip4jUtil;

import kotlin.coroutines.Continuation;

import net.lingala.zip4j.model.Zip4jConfig;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.io.inputstream.SplitInputStream;

import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.model.FileHeader;

import net.lingala.zip4j.util.FileUtils;

@DebugMetadata(c = "com.allevan.toolkit.zip.TKZipExtractor$createUnzipJob$1", f = "Zip4jExtension.kt", l = {}, m = "invokeSuspend")
public final class UnzipJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // When true, a failure is swallowed after the streams are closed, and the job completes
    // normally.
    public final boolean ignoreErrors;
    public final ZipModel source;
    public final ZipExtractor zipExtractor;
    // The single entry this job handles. Every path, directory and attribute decision reads from
    // it.
    public final FileHeader encryptedHeaderFile;

    public UnzipJob(ZipModel source, ZipExtractor zipExtractor, FileHeader encryptedHeaderFile, boolean ignoreErrors, Continuation<? super UnzipJob> continuation) {
        super(2, (Continuation) continuation);
        this.source = source;
        this.zipExtractor = zipExtractor;
        this.encryptedHeaderFile = encryptedHeaderFile;
        this.ignoreErrors = ignoreErrors;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Copies the fields into a fresh job bound to the new continuation and runs its body
        // straight away. It returns Unit whatever the body produced.
        UnzipJob unzipJob = new UnzipJob(this.source, this.zipExtractor, this.encryptedHeaderFile, this.ignoreErrors, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        unzipJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Same copy as invoke, used when the coroutine machinery starts the lambda. The receiver
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new UnzipJob(this.source, this.zipExtractor, this.encryptedHeaderFile, this.ignoreErrors, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Throws at once if the job was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            FileOutputStream fileOutputStream = null;
            ZipInputStream entryInputStream = null;
            SplitInputStream splitFileReader = null;
            Throwable error = null;
            try {
                splitFileReader = UnzipUtil.createSplitInputStream(this.source);
                // Entry names are decoded with the platform default charset. Reads use the
                // extractor's buffer size of 262144 bytes.
                entryInputStream = new ZipInputStream(splitFileReader, this.zipExtractor.password, new Zip4jConfig(Charset.defaultCharset(), this.zipExtractor.bufferSize));
                FileHeader header = this.encryptedHeaderFile;
                // Move to the split part that holds this entry.
                // The offset is relative to the current split part, so the seek must follow the
                // part switch. openEntry then reads the local header at this position.
                splitFileReader.prepareExtractionForFileHeader(header);
                // Must come after the seek above, or the header would be parsed from the old
                // position.
                entryInputStream.getNextEntry(this.encryptedHeaderFile, false);
                ZipExtractor zipExtractor = this.zipExtractor;
                FileHeader entryHeader = this.encryptedHeaderFile;
                String absolutePath = zipExtractor.destinationFolder.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "destinationPath.absolutePath");
                String fileName = this.encryptedHeaderFile.getFileName();
                Intrinsics.checkNotNullExpressionValue(fileName, "encryptedHeaderFile.fileName");
                File outputFile = ZipExtractor.resolveOutputFile(zipExtractor, entryHeader, absolutePath, fileName);
                // Canonical paths resolve .. segments and symlinks. An entry ../x.txt under
                // /data/out becomes /data/x.txt and is rejected below.
                String canonicalDestination = new File(absolutePath).getCanonicalPath();
                String canonicalOutput = outputFile.getCanonicalPath();
                // Appending the separator stops a sibling such as /data/out2 from counting as
                // inside /data/out.
                String destinationPrefix = canonicalDestination.endsWith(File.separator) ? canonicalDestination : canonicalDestination + File.separator;
                // The destination itself is accepted, which covers an entry that resolves to the
                // root folder.
                if (!canonicalOutput.equals(canonicalDestination) && !canonicalOutput.startsWith(destinationPrefix)) {
                    throw new ZipException(Intrinsics.stringPlus("Entry is outside of the target directory: ", fileName));
                }
                if (this.encryptedHeaderFile.isDirectory()) {
                    // mkdirs returns false when the folder already exists. The isDirectory check
                    // keeps an existing folder from being reported as a failure.
                    if (!outputFile.mkdirs() && !outputFile.isDirectory()) {
                        throw new ZipException(Intrinsics.stringPlus("Could not create directory: ", outputFile));
                    }
                } else {
                    // Parent creation is serialized on the shared extractor, so jobs writing into
                    // the same folders do not race between mkdirs and isDirectory.
                    synchronized (this.zipExtractor) {
                        File parentFile = outputFile.getParentFile();
                        if (parentFile != null && !parentFile.mkdirs() && !parentFile.isDirectory()) {
                            throw new ZipException(Intrinsics.stringPlus("Unable to create parent directories: ", parentFile));
                        }
                    }
                    // Copies in chunks of the buffer size until read returns -1. FileOutputStream
                    // truncates any existing file before writing.
                    byte[] buffer = new byte[this.zipExtractor.bufferSize];
                    fileOutputStream = new FileOutputStream(outputFile);
                    while (true) {
                        int read = entryInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
                FileHeader attributesHeader = this.encryptedHeaderFile;
                try {
                    Path path = outputFile.toPath();
                    // Runs for directories as well as files. Errors here other than
                    // NoSuchMethodError reach the outer catch and are handled like extraction
                    // errors.
                    FileUtils.setFileAttributes(path, attributesHeader.getExternalFileAttributes());
                    long lastModified = attributesHeader.getLastModifiedTime();
                    // Times of zero or less are skipped, the time is set only on a path that
                    // exists, and any error while setting it is ignored.
                    if (lastModified > 0L && Files.exists(path)) {
                        try {
                            Files.setLastModifiedTime(path, FileTime.fromMillis(Zip4jUtil.dosToExtendedEpochTme(lastModified)));
                        } catch (Exception ignored) {
                        }
                    }
                } catch (NoSuchMethodError e) {
                    // java.nio.file is unavailable on this runtime.
                    outputFile.setLastModified(Zip4jUtil.dosToExtendedEpochTme(attributesHeader.getLastModifiedTime()));
                }
            } catch (Throwable th) {
                // Keeps the failure so that streams can be closed before it is rethrown or
                // dropped.
                error = th;
            }
            // On success the output stream is null only for directory entries, which never open
            // one.
            if (error == null) {
                splitFileReader.close();
                entryInputStream.close();
                if (fileOutputStream == null) {
                    return Unit.INSTANCE;
                }
                fileOutputStream.close();
                return Unit.INSTANCE;
            }
            try {
                // The finally block closes whichever streams were opened, so a failure partway
                // still releases them before either the throw or the normal return.
                if (!this.ignoreErrors) {
                    throw error;
                }
            } finally {
                if (splitFileReader != null) {
                    splitFileReader.close();
                }
                if (entryInputStream != null) {
                    entryInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
