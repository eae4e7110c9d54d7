package com.evvemex.challenge.functions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evvemex.challenge.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeWidth: Float = DEFAULT_STROKE_WIDTH
    private var strokeColor: Int = DEFAULT_STROKE_COLOR

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StrokeTextView,
            0, 0
        )

        try {
            strokeWidth = attributes.getDimension(
                R.styleable.StrokeTextView_strokeWidth,
                DEFAULT_STROKE_WIDTH
            )
            strokeColor = attributes.getColor(
                R.styleable.StrokeTextView_strokeColor,
                DEFAULT_STROKE_COLOR
            )
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Text is drawn twice with one paint: a stroke pass in strokeColor, then a fill pass in the
     * text color. The fill covers the inner half of the stroke, so a 12px stroke shows about 6px
     * outside the glyphs. The base onDraw sets the paint color to the text color, so the stroke
     * color is applied through a color filter instead.
     */
    override fun onDraw(canvas: Canvas) {
        // Read once for the fill pass; state-specific text colors are ignored.
        val textColor =  textColors.defaultColor

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.colorFilter = PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC_IN)
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeMiter = 10f

        super.onDraw(canvas)

        paint.style = Paint.Style.FILL
        // Reset so the fill pass and later draws aren't stroked.
        paint.strokeWidth = 0f
        paint.colorFilter = null
        paint.color = textColor

        super.onDraw(canvas)
    }

    fun setStrokeWidth(width: Float) {
        this.strokeWidth = width
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        this.strokeColor = color
        invalidate()
    }

    private companion object {
        /**
         * In pixels, like getDimension's result for the strokeWidth attribute.
         */
        private const val DEFAULT_STROKE_WIDTH = 12f
        private const val DEFAULT_STROKE_COLOR = Color.BLACK
    }
}
