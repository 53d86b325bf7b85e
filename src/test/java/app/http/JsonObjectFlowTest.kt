/*
 * Wraps byte arrays from flowOf in a BytesToStringFlow and decodes them through a JsonObjectFlow
 * using RunConfiguration's deserializer, then collects the results into a list. A complete body
 * decodes to exactly one RunConfiguration. A body with missing fields makes the collection throw
 * SerializationException.
 */
package app.http

import com.allevan.core.content.initialcontent.RunConfiguration
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonObjectFlowTest {
    private fun decode(vararg bodies: String) = runBlocking {
        // The cast widens RunConfiguration's serializer to the DeserializationStrategy<Any?> the
        // flow expects. Kotlin cannot check this cast, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        JsonObjectFlow(BytesToStringFlow(flowOf(*bodies.map { it.toByteArray() }.toTypedArray())), Json,
            RunConfiguration.serializer() as kotlinx.serialization.DeserializationStrategy<Any?>).toList()
    }

    @Test fun decodesRunConfigurationBytes() {
        val body = """{"content":{"fileName":"content.zip","secret":"s","schema":3,"version":7,"project":"p"}}"""
        // Content's arguments follow the order of the JSON fields: fileName, secret, schema,
        // version, project.
        assertEquals(listOf(RunConfiguration(RunConfiguration.Content("content.zip", "s", 3, 7, "p"))), decode(body))
    }

    @Test(expected = SerializationException::class)
    fun malformedBodyEndsTheFlow() {
        // This content lacks secret, schema, version and project. The exception leaves toList and
        // runBlocking, where the test's expected attribute catches it.
        decode("""{"content":{"fileName":"content.zip"}}""")
    }
}
