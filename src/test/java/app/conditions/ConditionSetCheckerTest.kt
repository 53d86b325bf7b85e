/*
 * Evaluates condition-set predicates with the checker resolved from the started app's container.
 * Each case goes through both, which runs the synchronous check and the first value of checkAsync
 * and requires the two to agree. Platform conditions hold only for the running platform, here
 * "Android". A condition whose key no handler binds yields its fallback.
 */
package app.conditions

import app.maps2.AppContainer
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.conditions.PlatformCondition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Condition sets checked through the container, as the platform-conditions module binds them. */
@RunWith(RobolectricTestRunner::class)
class ConditionSetCheckerTest {
    private lateinit var checker: ConditionSetChecker

    /** The started app's checker. */
    @Before fun container() {
        checker = AppContainer.resolve()
    }

    /**
     * A platform condition whose fallback is false, so its result comes from the platform handler
     * alone.
     */
    private fun platform(name: String) = ConditionInfo(PlatformCondition.platformKey, JsonObject(mapOf("platform" to JsonPrimitive(name))), fallback = false)
    /**
     * The key is bound by no handler, so the result is the fallback passed in.
     */
    private fun unbound(fallback: Boolean) = ConditionInfo(ConditionInfo.Key("Nobody.Binds.This", 1), null, fallback)

    private fun both(predicate: String, vararg conditions: Pair<String, ConditionInfo>): Boolean {
        val set = ConditionSet(predicate, mapOf(*conditions))
        val once = checker.check(set)
        // Asserting agreement here covers the async path in every case without repeating each
        // assertion.
        assertEquals("check and checkAsync agree for $predicate", once, runBlocking { checker.checkAsync(set).first() })
        return once
    }

    @Test fun andNeedsEveryConditionOrNeedsOne() {
        val android = "a" to platform("Android")
        val ios = "i" to platform("ios")
        assertEquals(true, both("a", android))
        assertEquals(false, both("a AND i", android, ios))
        assertEquals(true, both("i OR a", android, ios))
        // The result is false under either grouping: i OR (i AND a) and (i OR i) AND a both reduce
        // to false, because i is false.
        assertEquals(false, both("i OR i AND a", android, ios))
    }

    @Test fun conditionWithoutHandlerTakesItsFallback() {
        assertEquals(true, both("u", "u" to unbound(true)))
        // The unbound fallback false OR the ios condition, false on Android, gives false.
        assertEquals(false, both("u OR i", "u" to unbound(false), "i" to platform("ios")))
    }
}
