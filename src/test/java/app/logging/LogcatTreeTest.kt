/*
 * Logs through a CompositeLogTree whose only tree is a LogcatTree and reads the entries back from
 * Robolectric's ShadowLog. A 9000-character info line must arrive as three entries. An error with
 * a throwable must arrive as one ERROR entry whose message is the text, a newline, then the
 * exception's class and message.
 */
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
        // Clearing first keeps only entries logged from here on; lines from other threads are
        // filtered out by tag below.
        ShadowLog.clear()
        AppContainer.logInfo(logger, "a".repeat(9000))
        // other tests' leftover threads may log too: only this tree's lines count
        val own = ShadowLog.getLogs().filter { it.tag.startsWith("LogcatTreeTest:") }
        // 9000 characters split as 4000 + 4000 + 1000; a trailing " \n" is removed first so only
        // the logged text is measured.
        assertEquals(listOf(4000, 4000, 1000), own.map { it.msg.removeSuffix(" \n").length })
    }

    @Test fun errorWithThrowableKeepsItsStackTrace() {
        ShadowLog.clear()
        AppContainer.logError(logger, "failed", IllegalStateException("broken"))
        val entry = ShadowLog.getLogs().single { it.tag.startsWith("LogcatTreeTest:") }
        assertEquals(android.util.Log.ERROR, entry.type)
        assertTrue(entry.msg.startsWith("failed\njava.lang.IllegalStateException: broken"))
    }
}
