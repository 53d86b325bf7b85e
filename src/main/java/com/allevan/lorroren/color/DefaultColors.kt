/*
 * Declares the serializable default colours of a theme, grouped by the part of the UI that uses
 * them, with a serializer that reads each colour through ColorSerializer. Only topBar and
 * statusBar must appear in decoded data. Every other group, and every colour inside a group, falls
 * back to the value built into its constructor when absent. Each built-in colour is made from two
 * ARGB ints passed to Color.
 */
package com.allevan.lorroren.color

import android.graphics.Color.BLACK
import android.graphics.Color.DKGRAY
import android.graphics.Color.LTGRAY
import android.graphics.Color.WHITE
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
    // The event screens' fallbacks (schedule list, date picker, item cards); a theme may leave them out.
    @JvmField val background: Background = Background(),
    @JvmField val text: Text = Text(),
    @JvmField val shapes: Shapes = Shapes(),
    @JvmField val shadow: Shadow = Shadow(),
    @JvmField val lines: Lines = Lines(),
    @JvmField val cardColors: CardColors = CardColors(),
    @JvmField val textColors: TextColors = TextColors(),
    // The badge cards' fallbacks.
    @JvmField val card: Card = Card(),
    // The scan-success sheet's button and icon.
    @JvmField val accent: Accent = Accent(),
) {
    /**
     * 0xFF3F51B5 exceeds Int.MAX_VALUE, so the literal is a Long; toInt() keeps its low 32 bits,
     * giving -12627531 with the same bit pattern. Background.checked uses the same pair.
     */
    @Serializable
    data class Accent(
        @JvmField @Serializable(with = ColorKSerializer::class) val primary: Color = Color(0xFF3F51B5.toInt(), 0xFF9FA8DA.toInt()),
    )

    /**
     * Holds the same pair as Background.card but under a separate key, so overriding one leaves
     * the other at its default.
     */
    @Serializable
    data class Card(
        @JvmField @Serializable(with = ColorKSerializer::class) val secondary: Color = Color(WHITE, 0xFF202020.toInt()),
    )

    /**
     * Each colour has its own default, so decoding a partial group keeps the defaults of the keys
     * it omits, and an absent group becomes Background() with all four defaults.
     */
    @Serializable
    data class Background(
        @JvmField @Serializable(with = ColorKSerializer::class) val primary: Color = Color(WHITE, BLACK),
        @JvmField @Serializable(with = ColorKSerializer::class) val tertiary: Color = Color(0xFFEEEEEE.toInt(), 0xFF303030.toInt()),
        @JvmField @Serializable(with = ColorKSerializer::class) val card: Color = Color(WHITE, 0xFF202020.toInt()),
        @JvmField @Serializable(with = ColorKSerializer::class) val checked: Color = Color(0xFF3F51B5.toInt(), 0xFF9FA8DA.toInt()),
    )

    /**
     * Several keys share a pair, such as primary and name; because they are separate keys, a theme
     * can change one and leave the other.
     */
    @Serializable
    data class Text(
        @JvmField @Serializable(with = ColorKSerializer::class) val primary: Color = Color(BLACK, WHITE),
        @JvmField @Serializable(with = ColorKSerializer::class) val tertiary: Color = Color(DKGRAY, LTGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val checked: Color = Color(WHITE, BLACK),
        @JvmField @Serializable(with = ColorKSerializer::class) val name: Color = Color(BLACK, WHITE),
        @JvmField @Serializable(with = ColorKSerializer::class) val stage: Color = Color(DKGRAY, LTGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val hours: Color = Color(DKGRAY, LTGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val label: Color = Color(DKGRAY, LTGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val shadow: Color = Color(BLACK, BLACK),
        // Drawn on the accent colour.
        @JvmField @Serializable(with = ColorKSerializer::class) val onAccent: Color = Color(WHITE, BLACK),
    )

    /**
     * border, imageStroke and dash use LTGRAY then DKGRAY, while leftShape takes the two in the
     * opposite order.
     */
    @Serializable
    data class Shapes(
        @JvmField @Serializable(with = ColorKSerializer::class) val border: Color = Color(LTGRAY, DKGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val imageStroke: Color = Color(LTGRAY, DKGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val leftShape: Color = Color(DKGRAY, LTGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val dash: Color = Color(LTGRAY, DKGRAY),
    )

    /**
     * 0x33000000 is below Int.MAX_VALUE, so it needs no toInt(). Its alpha byte is 0x33, which is
     * 51 of 255, so the colour is black at about 20 percent opacity, used for both values.
     */
    @Serializable
    data class Shadow(
        @JvmField @Serializable(with = ColorKSerializer::class) val color: Color = Color(BLACK, BLACK),
        @JvmField @Serializable(with = ColorKSerializer::class) val secondary: Color = Color(0x33000000, 0x33000000),
    )

    @Serializable
    data class Lines(
        @JvmField @Serializable(with = ColorKSerializer::class) val primary: Color = Color(LTGRAY, DKGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val tertiary: Color = Color(LTGRAY, DKGRAY),
    )

    @Serializable
    data class CardColors(
        @JvmField @Serializable(with = ColorKSerializer::class) val stroke: Color = Color(LTGRAY, DKGRAY),
        @JvmField @Serializable(with = ColorKSerializer::class) val shadow: Color = Color(BLACK, BLACK),
    )

    @Serializable
    data class TextColors(
        @JvmField @Serializable(with = ColorKSerializer::class) val primary: Color = Color(BLACK, WHITE),
        @JvmField @Serializable(with = ColorKSerializer::class) val secondary: Color = Color(DKGRAY, LTGRAY),
    )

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
        // With no custom serializer the enum is decoded by constant name, so the data must give
        // BLACK or WHITE exactly; any other string fails decoding.
        @Serializable
        enum class Style { BLACK, WHITE }
    }
}
