/*
 * Suspending contract that extracts a zip file into a folder, optionally with a password, and
 * completes with a File.
 */
package app.zip;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface Unzipper {
    Object extract(File zipFile, File destinationFolder, String password, boolean ignoreErrors, Continuation<? super File> continuation);
}
