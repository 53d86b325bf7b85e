package style

import app.styles.ScheduleStyles
import app.theme.ThemeColors

/**
 * The fan check-in's colour nodes in the content theme, as the scan-success sheet reads them:
 * "fanScan" > "scanSuccess" (its background, title, subtitle and icon) > "button" (its background
 * and text).
 */
object FanscanTheme {
    @JvmField
    val config = Config()

    class Config : ScheduleStyles.Node(null, "fanScan") {
        val scanSuccess = ScanSuccess(this)
    }

    class ScanSuccess(parent: ThemeColors) : Style(parent, "scanSuccess") {
        val button = Style(this, "button")
    }

    open class Style(parent: ThemeColors, key: String) : ScheduleStyles.Node(parent, key) {
        /** The key path of one of this node's colours. */
        fun colorKeys(state: String): List<String> = collectStates(state)
    }
}
