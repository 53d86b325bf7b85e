package recipe

import android.content.res.Configuration
import android.content.res.Resources
import app.ui.fragment.FragmentUtils
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.ColorTheme
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.color.OverrideColor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import recipes.ContentRecipeFactory

/**
 * The ContentRecipeFactory bound in ThemeModule: it holds the theme applied by the LorroRen.Color
 * recipe and picks the light or dark side of each colour from the night mode of [resources]
 * (light when no resources are given).
 */
class ResourcesRecipeFactory(private val resources: Resources?) : ContentRecipeFactory {
    @Volatile
    private var theme: ColorTheme? = null

    private val json = Json { ignoreUnknownKeys = true }

    private val isDark: Boolean
        get() = resources != null &&
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    override val defaultColors: DefaultColors
        get() = checkNotNull(theme) { "The LorroRen.Color recipe is not loaded" }.defaultColors

    override fun applyTheme(theme: ColorTheme) {
        this.theme = theme
    }

    /** Follows the tags as a path through the theme's "override" object to an OverrideColor. */
    override fun find(tags: List<String>?): Int? {
        var element: JsonObject = theme?.overrideColors ?: return null
        if (tags.isNullOrEmpty()) return null
        for (tag in tags) {
            element = element[tag] as? JsonObject ?: return null
        }
        val override = runCatching { json.decodeFromJsonElement(OverrideColor.serializer(), element) }.getOrNull() ?: return null
        val hex = (if (isDark) override.darkColor else null) ?: override.lightColor ?: return null
        return FragmentUtils.parseColor(hex)
    }

    override fun fallback(defaultColor: Color): Int =
        (if (isDark) defaultColor.dark else null) ?: defaultColor.light
}
