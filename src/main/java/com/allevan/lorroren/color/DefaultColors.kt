package com.allevan.lorroren.color

import app.theme.ColorSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** ColorSerializer (a raw Java KSerializer) typed for the non-null Color properties below. */
@Suppress("UNCHECKED_CAST")
internal object ColorKSerializer : KSerializer<Color> by (ColorSerializer.INSTANCE as KSerializer<Color>)

/**
 * The "default" colours of a [ColorTheme] (the LorroRen.Color recipe): the fallbacks that
 * ThemeColors nodes pass to resolveColor when no override matches their key path.
 */
@Serializable
data class DefaultColors(
    @JvmField val topBar: TopBar,
    @JvmField val statusBar: StatusBar,
) {
    /** Read by TopBarColorsFactory for the "topBar" node. */
    @Serializable
    data class TopBar(
        @JvmField @Serializable(with = ColorKSerializer::class) val background: Color,
        @JvmField @Serializable(with = ColorKSerializer::class) val title: Color,
        @JvmField @Serializable(with = ColorKSerializer::class) val item: Color,
    )

    /** The status bar icon style in light and in dark mode (see OverrideStatusBar). */
    @Serializable
    data class StatusBar(
        @JvmField val light: Style,
        @JvmField val dark: Style,
    ) {
        @Serializable
        enum class Style { BLACK, WHITE }
    }
}
