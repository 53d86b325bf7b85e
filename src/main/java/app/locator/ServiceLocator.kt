package app.locator

import app.container.Resolved

object ServiceLocator {
    /** The instance that a lookup found; fails when nothing is bound. */
    @JvmStatic
    fun unwrap(result: Any?): Any {
        val resolved = result as Resolved
        return resolved.value ?: throw IllegalStateException("Nothing is bound for this lookup")
    }
}
