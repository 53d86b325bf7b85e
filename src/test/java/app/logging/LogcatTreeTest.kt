package app.logging

import app.logging2.CompositeLogTree
import app.logging3.LogcatTree
import app.maps2.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Log lines through the start's composite tree into logcat. */
@RunWith(RobolectricTestRunner::class)
class LogcatTreeTest {
    private val logger = CompositeLogTree().apply { trees.add(LogcatTree()) }

    @Test fun longLineReachesLogcatIn4000CharacterPieces() {
        ShadowLog.clear()
        AppContainer.logInfo(logger, "a".repeat(9000))
        assertEquals(listOf(4000, 4000, 1000), ShadowLog.getLogs().map { it.msg.removeSuffix(" \n").length })
        assertTrue(ShadowLog.getLogs().first().tag.startsWith("LogcatTreeTest:"))
    }

    @Test fun errorWithThrowableKeepsItsStackTrace() {
        ShadowLog.clear()
        AppContainer.logError(logger, "failed", IllegalStateException("broken"))
        val entry = ShadowLog.getLogs().single()
        assertEquals(android.util.Log.ERROR, entry.type)
        assertTrue(entry.msg.startsWith("failed\njava.lang.IllegalStateException: broken"))
    }
}
