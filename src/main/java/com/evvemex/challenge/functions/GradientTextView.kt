/*
 * Text view that paints its glyphs with a horizontal three-color linear gradient. The colors start
 * from resource defaults and can be replaced at runtime. Each replacement, text change and changed
 * layout rebuilds the shader through applyGradient, which sizes it to the current text width.
 */
package com.evvemex.challenge.functions

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evvemex.challenge.R

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Defaults come from color resources; both setters overwrite all three colors together.
     */
    private var startColor: Int = ContextCompat.getColor(context, R.color.color_start)
    private var centerColor: Int = ContextCompat.getColor(context, R.color.color_center)
    private var endColor: Int = ContextCompat.getColor(context, R.color.color_end)


    // Phương thức để set màu gradient khi runtime
    fun setGradientColors(startColor: Int, centerColor: Int, endColor: Int) {
        this.startColor = startColor
        this.centerColor = centerColor
        this.endColor = endColor
        applyGradient()
    }

    // Phương thức để set màu gradient từ resource
    @Suppress("unused")
    fun setGradientColorResources(startColorRes: Int, centerColorRes: Int, endColorRes: Int) {
        this.startColor = ContextCompat.getColor(context, startColorRes)
        this.centerColor = ContextCompat.getColor(context, centerColorRes)
        this.endColor = ContextCompat.getColor(context, endColorRes)
        applyGradient()
    }

    /**
     * Rebuilds only when the bounds changed; text changes are handled by setText.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            applyGradient()
        }
    }

    /**
     * Empty text returns early and leaves any previous shader on the paint.
     */
    private fun applyGradient() {
        // Check if text is empty
        if (text.isEmpty()) {
            return
        }

        val textWidth = paint.measureText(text.toString())
        // Spans x from 0 to the measured single-line text width. Null positions spread the colors
        // evenly, so for a 200px width the center color sits at 100px, and CLAMP paints anything
        // past 200px in the end color.
        val gradient = LinearGradient(
            0f, 0f, textWidth, 0f,
            intArrayOf(startColor, centerColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        applyGradient() // reapply gradient when text changes
    }
}
