/*
 * Keeps a zoom matrix that records pinch scaling and drag offsets. On each change, applyZoom puts
 * that matrix after a fit-center matrix computed from the drawable and view sizes and sets the
 * result as the image matrix. onTouchEvent passes every event to the scale detector first, then
 * tracks the last touch point to turn moves into translations. The scale field follows the
 * matrix's overall zoom so that drags pan only while zoomed in.
 */
package com.allevan.lorroren.fullscreenmedia.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The full-screen image: shown fitted to the view, zoomed by pinching (1x to [MAX_SCALE]) and
 * moved by dragging while zoomed; a double tap is not handled.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    /**
     * Holds only the user's zoom and pan in view coordinates; applyZoom rebuilds the fit each
     * time.
     */
    private val zoom = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the resulting scale into range and turns it back into the step to apply. For
            // example, at scale 3.5 a detector factor of 1.5 would give 5.25, which is clamped to
            // 4, so factor is 4/3.5 ≈ 1.14.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            // Back at 1x, drops any leftover pan so the image returns to its plain fitted
            // position.
            if (scale == 1f) zoom.reset()
            applyZoom()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a pointer lifts, the reference point moves to a remaining pointer so the
                // next move does not jump: index 1 if the lifted pointer was index 0, else index
                // 0.
                val i = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(i); lastY = event.getY(i)
            }
            MotionEvent.ACTION_MOVE -> {
                if (scale > 1f && !scaleDetector.isInProgress) {
                    zoom.postTranslate(event.x - lastX, event.y - lastY)
                    applyZoom()
                }
                // Updated even when not panning, so a drag after a pinch starts from the finger's
                // current position.
                lastX = event.x; lastY = event.y
            }
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true
    }

    /** The fitted image (fitCenter) with the zoom and drag on top. */
    private fun applyZoom() {
        val d = drawable ?: return
        val fit = Matrix()
        fit.setRectToRect(
            android.graphics.RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER,
        )
        // postConcat applies the zoom after the fit, in view coordinates, which is where the
        // detector's focus points lie.
        fit.postConcat(zoom)
        scaleType = ScaleType.MATRIX
        imageMatrix = fit
    }

    private companion object {
        const val MAX_SCALE = 4f
    }
}
