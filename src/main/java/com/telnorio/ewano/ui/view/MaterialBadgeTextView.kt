/*
 * Draws a badge text view on a shadowed background: a BadgeGlowShape for one character or a
 * BadgeDrawable for longer text. The background is rebuilt whenever the size changes or
 * setBackgroundColor is called. Counts go through showBadgeCount, which caps the text at "+9" and
 * can hide the view at zero. setHighLightMode turns the badge into an empty oval dot of fixed
 * size, and the first later text change with a visible character returns the layout to
 * wrap_content and ends that mode.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.di.InputLayoutStyleables
import app.dimens.highlightBadgeSize
import app.ui.callbacks.BadgeDrawable
import app.ui.callbacks.BadgeGlowShape
import kotlin.math.abs
import kotlin.math.max

class MaterialBadgeTextView : AppCompatTextView {

    internal var shadowRadius: Int
    private val shadowDy: Int
    private val shadowDx: Int
    private val doublePadding: Int
    val horizontalPadding: Int
    private val shadowColor = 0x55000000
    private var backgroundColor = Color.WHITE

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        this.gravity = Gravity.CENTER

        val displayMetrics = getContext().resources.displayMetrics

        // This is 3.5 dp in pixels, truncated. For example, density 2.0 gives 7 px, so
        // doublePadding adds 14 px on every side for the shadow.
        this.shadowRadius = (3.5f * displayMetrics.density).toInt()
        this.shadowDy = (1.75f * displayMetrics.density).toInt()
        // Always 0 at any density, so the shadow is offset only vertically by shadowDy.
        this.shadowDx = (0f * displayMetrics.density).toInt()
        this.doublePadding = 2 * this.shadowRadius
        // Works out to three eighths of the text size in pixels. For example, 16 px text gives |16
        // − 4| / 2 = 6 px of extra padding on the left and right.
        this.horizontalPadding = (abs(textSize - textSize / 4f) / 2).toInt()

        setPadding(
            doublePadding + horizontalPadding,
            doublePadding,
            doublePadding + horizontalPadding,
            doublePadding
        )

        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.materialBadgeTextView
        )
        // Index 0 supplies the badge fill colour, white by default.
        backgroundColor = ta.getColor(0, Color.WHITE)
        ta.getColor(2, 0x00000000)
        ta.getDimension(3, 0f)
        ta.getFloat(1, 1.0f)
        ta.getInt(4, 0)
        ta.recycle()
    }

    fun updateBackground(width: Int, height: Int) {
        val dy = shadowDy
        val dx = shadowDx

        // nothing to draw until the view has a size
        if (width <= 0 || height <= 0) {
            return
        }
        val shadowColor = shadowColor

        val text = getText()
        if (text != null) {
            // Empty text matches neither branch, so the previous background stays.
            if (text.length == 1) {
                // single character
                val radian = max(width, height) - (2 * shadowRadius)

                val shape = BadgeGlowShape(
                    badgeView = this,
                    shadowRadius = shadowRadius,
                    size = radian
                )
                val d =
                    ShapeDrawable(shape)

                d.apply {
                    setLayerPaint(paint)
                    // For example, density 2.0 gives a 7 px blur offset 0 px across and 3 px down
                    // (1.75 × 2 = 3.5, truncated).
                    paint.setShadowLayer(shadowRadius.toFloat(), dx.toFloat(), dy.toFloat(), shadowColor)
                    paint.color = backgroundColor

                }
                background = d
            } else if (text.length > 1) {
                // several characters
                val d =
                    BadgeDrawable(
                        badgeView = this
                    )

                val paint = d.paint

                paint.apply {
                    setLayerPaint(this)
                    setShadowLayer(shadowRadius.toFloat(), dx.toFloat(), dy.toFloat(), shadowColor)
                    color = backgroundColor

                }

                background = d
            }
        }
    }

    /**
     * Rebuilding on each size change keeps the drawn shape matched to the measured bounds.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBackground(w, h)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // The loop trims characters with codes at or below 0x20 from both ends, so "  5 " leaves
        // "5". Only text with a visible character ends highlight mode, so the empty text set by
        // setHighLightMode keeps the dot.
        var start = 0
        val sb: String = text.toString()
        var end: Int = sb.length - 1
        var isStart = false
        while (start <= end) {
            val startChar = sb.get(if (!isStart) start else end)
            val isSpace = startChar.code <= 0x20

            if (!isStart) {
                if (!isSpace) {
                    isStart = true
                } else {
                    start++
                }
            } else {
                if (!isSpace) {
                    break
                } else {
                    end--
                }
            }
        }

        // For all-blank text the loop stops with start one past end, so subSequence yields an
        // empty string.
        val content: String = sb.subSequence(start, end + 1)?.toString() ?: ""
        if (highLightEnabled && "" != (content)) {
            // Dropping the fixed highlight size lets the badge grow to fit its text. Margins set
            // for toolbar display are kept.
            val params: ViewGroup.LayoutParams = layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
            highLightEnabled = false
        }
    }

    /**
     * Overridden so the colour feeds the shadowed background instead of becoming a flat fill. With
     * no size yet, updateBackground returns early and the colour is applied on the next size
     * change.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        updateBackground(getWidth(), getHeight())
    }

    /**
     * Text that is not an integer, and the literal "-1", is ignored. Other values are shown, and
     * zero stays visible.
     */
    fun setBadgeCount(count: String) {
        var newCount: Int
        try {
            newCount = count.toInt()
        } catch (e: Exception) {
            newCount = -1
        }


        if (newCount != -1) {
            showBadgeCount(newCount, false)
        }

    }
    private var highLightEnabled = false
    fun setHighLightMode(isDisplayInToolbarMenu:Boolean) {
        highLightEnabled = true
        val layoutParams:ViewGroup.LayoutParams = layoutParams
        // The dot is square, with both sides taken from highlightBadgeSize. In toolbar mode it is
        // also offset by the same amount from the top and right, but only when the parent gives
        // FrameLayout params.
        layoutParams.width = context.highlightBadgeSize()
        layoutParams.height = layoutParams.width
        if(isDisplayInToolbarMenu &&layoutParams is FrameLayout.LayoutParams)
            (layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = context.highlightBadgeSize()
                rightMargin = context.highlightBadgeSize()
            }

        setLayoutParams(layoutParams);

        // While the text stays empty, updateBackground matches no branch, so size changes keep
        // this oval.
        val shape = ShapeDrawable(OvalShape())
        val paint = shape.paint
        setLayerPaint(paint)
        shape.paint
            .color = backgroundColor
        shape.paint.setAntiAlias(true)
        background = shape

        text = ""
        visibility = VISIBLE
    }


    /**
     * For example, 3 shows "3", 12 shows "+9", and 0 or a negative number shows "0", hidden only
     * when hideWhenEmpty is true.
     */
    fun showBadgeCount(count: Int, hideWhenEmpty: Boolean) {
        if (count >= 1 && count < 10) {
            text = count.toString()
            visibility = VISIBLE
        } else if (count > 9) {
            text = "+9"
            visibility = VISIBLE
        } else if (count <= 0) {
            text = "0"
            visibility = if (hideWhenEmpty) GONE else VISIBLE
        }
    }

    /**
     * Unlike the String overload, this hides the badge at zero or below.
     */
    fun setBadgeCount(count: Int) {
        showBadgeCount(count, true)
    }
}
