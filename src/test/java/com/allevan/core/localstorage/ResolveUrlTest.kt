package com.allevan.core.localstorage

import app.maps2.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A configured URL expanded through the started app's local storage (what the web view and
 * registration features do with their page URLs).
 */
@RunWith(RobolectricTestRunner::class)
class ResolveUrlTest {
    @Test fun storedValuesFillTheirPlaceholdersEncodedAndUnstoredOnesStay() {
        val storage = AppContainer.resolve<LocalStorage>()
        storage.storage.installationId.value = "abc 1/2"

        val url = storage.resolveUrl("http://localhost:8080/page?id={@.installationId}&x={@.nothingStored}")

        assertEquals("http://localhost:8080/page?id=abc%201%2F2&x={@.nothingStored}", url)
    }
}
