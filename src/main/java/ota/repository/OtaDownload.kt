package ota.repository

import app.http.HTTPClient
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.Flow

/** GETs [url] with [downloader] into [directory]; emits the downloaded file. */
internal fun download(downloader: HTTPClient, url: URL, directory: File): Flow<File> = downloader.download(url, directory)
