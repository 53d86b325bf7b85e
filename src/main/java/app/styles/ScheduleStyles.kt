package app.styles

import android.content.res.ColorStateList
import app.content4.ContentExtensionsKt
import app.maps2.AppContainer
import app.theme.CheckableColorsBase
import app.theme.ThemeColors
import com.allevan.lorroren.color.Color

/**
 * The colour nodes of the event screens (schedule list, date picker, schedule item cards, the
 * activities list) whose colours the content theme ("LorroRen.Color") may override by key path,
 * e.g. ["schedule", "item", "name"]. Each node's fallbacks come from the theme's default colours.
 * Java callers read the nodes as static fields (STYLES, ITEM, activityList), Kotlin ones as
 * properties (datePicker).
 */
object ScheduleStyles {
    /** The schedule list: item cards and section headers. */
    @JvmField
    val STYLES = Styles()

    /** The date picker above the schedule list. */
    @JvmField
    val datePicker = DatePickerStyle()

    /** The schedule item cards of an activity's detail. */
    @JvmField
    val ITEM = ItemStyle()

    /** The activities list. */
    @JvmField
    val activityList = StyleSet()

    /** A colour node under [parent] with the key [key]. */
    open class Node(parent: ThemeColors?, private val key: String) : ThemeColors(parent) {
        override fun getKey(): String = key

        /** The key path of one of this node's colours (the state appended to the node's path). */
        fun tokens(state: String): List<String> = collectStates(state)

        fun keys(state: String): List<String> = collectStates(state)
    }

    /** A node that is one colour itself: its own key path, else [default]. */
    open class ColorNode(parent: ThemeColors?, key: String, private val default: () -> Color) : Node(parent, key) {
        fun getColor(): Int = ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates(null), default())

        /** The colour as a one-colour list, for tinting. */
        fun getTint(): ColorStateList = ColorStateList.valueOf(getColor())

        fun getTintList(): ColorStateList = getTint()
    }

    /** A checked/unchecked pair of colours ("selected", "normal"). */
    class CheckableNode(parent: ThemeColors, private val key: String, private val selected: () -> Color, private val normal: () -> Color) : CheckableColorsBase(parent) {
        override fun getKey(): String = key
        override fun selectedColor(): Color = selected()
        override fun normalColor(): Color = normal()
        fun toColorStateList(): ColorStateList = createColorStateList()
    }

    private val defaults get() = ThemeColors.defaults()

    class Styles : Node(null, "schedule") {
        @JvmField
        val itemColors = ItemColors(this)

        @JvmField
        val headerColors = Node(this, "header")
    }

    class ItemColors(parent: ThemeColors) : Node(parent, "item") {
        @JvmField
        val background = ColorNode(this, "background") { defaults.background.card }

        @JvmField
        val stroke = Node(this, "image")
    }

    class DatePickerStyle : Node(null, "datePicker") {
        @JvmField
        val button = Button(this)

        class Button(parent: ThemeColors) : Node(parent, "button") {
            @JvmField
            val colors = Node(this, "colors")

            @JvmField
            val textColor = CheckableNode(this, "text", { defaults.text.checked }, { defaults.text.primary })

            /** The background of an unchecked button. */
            fun uncheckedBackgroundColor(): Int =
                ContentExtensionsKt.resolveColor(AppContainer.getContainer(), colors.collectStates("unchecked"), defaults.background.card)
        }
    }

    class ItemStyle : Node(null, "scheduleItem") {
        @JvmField
        val card = CardStyle(this)

        class CardStyle(parent: ThemeColors) : Node(parent, "card") {
            @JvmField
            val date = DateStyle(this)

            @JvmField
            val info = InfoStyle(this)

            class DateStyle(parent: ThemeColors) : Node(parent, "date") {
                @JvmField
                val colors = Node(this, "colors")

                @JvmField
                val stageColors = Node(this, "stage")
            }

            class InfoStyle(parent: ThemeColors) : Node(parent, "info") {
                @JvmField
                val background = ColorNode(this, "background") { defaults.background.card }
            }
        }
    }

    class StyleSet : Node(null, "activityList") {
        @JvmField
        val item = ScheduleItemStrokeStyleSet(this)

        class ScheduleItemStrokeStyleSet(parent: ThemeColors) : Node(parent, "item") {
            @JvmField
            val image = Node(this, "image")

            @JvmField
            val background = ColorNode(this, "background") { defaults.background.card }
        }
    }
}
