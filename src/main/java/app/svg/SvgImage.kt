package app.svg

import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG
import java.io.File

/**
 * An SVG file parsed with AndroidSVG. Throws [com.caverock.androidsvg.SVGParseException] (or an
 * IOException) when the file cannot be read or parsed.
 */
class SvgImage(file: File) {

    private val svg: SVG = file.inputStream().use { SVG.getFromInputStream(it) }

    /**
     * The image rendered at its document size; the drawable's intrinsic size is the picture's.
     */
    fun toPictureDrawable(): PictureDrawable = PictureDrawable(svg.renderToPicture())
}
