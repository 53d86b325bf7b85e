package app.storage

/**
 * The last segment of a URL's path, query left out: the name the downloaded file is given
 * (app.http.OkHttpClientImpl names it so), e.g. "//host/a/b/42.png?v=1" gives "42.png".
 */
fun String.lastPathSegment(): String = substringBefore('?').substringAfterLast('/')
