/*
 * Draws a cartoon face in one of three states, chosen by happinessState (HAPPY, POKER or SAD),
 * with stateValue bending the mouth and, for SAD, moving the eyes. onMeasure makes the view square
 * and stores the side in size, and every coordinate below is a fraction of size, so shapes only
 * take their proper size after the first measure pass. All drawing helpers share one Paint, two
 * eyebrow paths and one mouth path. The paths are reset on each draw but the paint is not always
 * reset, so the order of helper calls decides which stroke width, style and shader carry over.
 * onDraw renders the face_2 set: eyebrows, large filled eyes and a mouth.
 */
package com.sky.apps.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.telnorio.ewano.R

class FaceView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Side of the square drawing area in pixels, set in onMeasure; it stays 0 until then, which
     * collapses every shape to the origin.
     */
    private var size = 0
    private var faceColor = DEFAULT_FACE_COLOR
    private var happyFaceColor = HAPPY_FACE_COLOR
    private var sadFaceColor = SAD_FACE_COLOR
    private var eyesColor = DEFAULT_EYES_COLOR
    private var eyeBrowsColor = DEFAULT_EYEBROWS_COLOR
    private var mouthColor = DEFAULT_MOUTH_COLOR
    private var borderColor = DEFAULT_BORDER_COLOR
    private var borderWidth = DEFAULT_BORDER_WIDTH
    /**
     * Setting this redraws the view. Values other than HAPPY, POKER and SAD match no branch: the
     * eyebrow and mouth paths keep only their start point, and the state-dependent eye circles and
     * face shader are not set.
     */
    var happinessState: Long = HAPPY
        set(happinessState) {
            field = happinessState
            invalidate()
        }

    private val paint = Paint()
    private val mouthPath = Path()
    private val leftEyebrow = Path()
    private val rightEyebrow = Path()
    /**
     * Bends the mouth and, in SAD, shifts the eyes; with the default 20 and size 300, the HAPPY
     * mouth control point sits at 300 × 0.9 = 270, below the mouth ends at 210. Changing it does
     * not call invalidate(), so the change shows on the next redraw.
     */
    var stateValue = 20f

    /**
     * The anti-aliasing and stroke width set here only last until the first paint.reset() in an
     * eyebrow helper; attributes are read last, and the happinessState assignment there already
     * triggers invalidate().
     */
    init {
        paint.isAntiAlias = true
        paint.strokeWidth = 10f
        setupAttributes(attrs)
    }

    /**
     * drawFace must run first so that drawEyebrow's paint.reset() clears the gradient shader
     * before the eyes and mouth are drawn; drawEyes and drawMouth then inherit the 7px stroke
     * width set for the eyebrows.
     */
    private fun face_1(canvas: Canvas?) {
        drawFace(canvas)
        drawEyebrow(canvas)
        drawEyes(canvas)
        drawMouth(canvas)
    }

    private fun drawEyebrow(canvas: Canvas?) {
        paint.reset()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 7f
        paint.color = eyeBrowsColor
        leftEyebrow.reset()
        rightEyebrow.reset()
        // Both eyebrows start at their inner end above the eye centres (x 0.375 and 0.625) and run
        // outward; the states differ only in the curve and where the outer end sits.
        leftEyebrow.moveTo(size * 0.375f, size * 0.17f)
        rightEyebrow.moveTo(size * 0.625f, size * 0.17f)

        // With size 300, HAPPY ends the left brow at (90, 57), lower than its start at y 51, while
        // SAD ends it at (90, 48), higher; POKER draws a flat line.
        if (happinessState == HAPPY) {
            leftEyebrow.quadTo(size * 0.325f, size * 0.17f, size * 0.3f, size * 0.19f)
            rightEyebrow.quadTo(size * 0.65f, size * 0.17f, size * 0.7f, size * 0.19f)
        } else if (happinessState == SAD) {
            leftEyebrow.quadTo(size * 0.325f, size * 0.187f, size * 0.3f, size * 0.16f)
            rightEyebrow.quadTo(size * 0.65f, size * 0.187f, size * 0.7f, size * 0.16f)
        } else if (happinessState == POKER) {
            leftEyebrow.lineTo(size * 0.3f, size * 0.17f)
            rightEyebrow.lineTo(size * 0.7f, size * 0.17f)
        }
        canvas!!.drawPath(leftEyebrow, paint)
        canvas.drawPath(rightEyebrow, paint)
    }

    /**
     * Paint is not reset here, so the previous helper's stroke width is used for the outlines; in
     * face_1 that is the 7px set by drawEyebrow.
     */
    private fun drawEyes(canvas: Canvas?) {
        paint.color = eyesColor
        paint.style = Paint.Style.FILL

        if (happinessState == HAPPY) {
            canvas!!.drawCircle(size * 0.375f, size * 0.365f, size / 50f, paint)
            canvas.drawCircle(size * 0.625f, size * 0.365f, size / 50f, paint)
        } else if (happinessState == SAD) {
            // Sad eyes move with stateValue: at 20 the centre is at size × (0.46 − 0.1) = 0.36 of
            // size, close to the 0.365 used by HAPPY; at 0 it drops to 0.46.
            canvas!!.drawCircle(size * 0.375f, size * (0.46f - stateValue * 0.005f), size / 50f, paint)
            canvas.drawCircle(size * 0.625f, size * (0.46f - stateValue * 0.005f), size / 50f, paint)
        } else if (happinessState == POKER) {
            canvas!!.drawCircle(size * 0.375f, size * 0.365f, size / 50f, paint)
            canvas.drawCircle(size * 0.625f, size * 0.365f, size / 50f, paint)
        }
        // Outline ovals are drawn in every state, framing each pupil: the left oval spans x
        // 0.32–0.43 and y 0.23–0.50 of size, which contains the pupil centre at (0.375, 0.365).
        paint.style = Paint.Style.STROKE
        var rect = RectF(size * 0.32f, size * 0.23f, size * 0.43f, size * 0.50f)
        canvas!!.drawOval(rect, paint)
        rect = RectF(size * 0.57f, size * 0.23f, size * 0.68f, size * 0.50f)
        canvas.drawOval(rect, paint)
    }

    private fun drawFace(canvas: Canvas?) {
        // Once a shader is set, it supplies the fill instead of this colour; faceColor only shows
        // as the gradient's end colour in POKER.
        paint.color = faceColor
        paint.style = Paint.Style.FILL
        if (happinessState == HAPPY) {
            // Vertical gradient from white at the top to the state colour at the view's height;
            // because the view is square, height equals size after measuring. The shader stays on
            // the paint until the next paint.reset().
            paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                height * 1f,
                Color.WHITE,
                happyFaceColor,
                Shader.TileMode.REPEAT
            )
        } else if (happinessState == SAD) {
            paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                height * 1f,
                Color.WHITE,
                sadFaceColor,
                Shader.TileMode.REPEAT
            )
        } else if (happinessState == POKER) {
            paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                height * 1f,
                Color.WHITE,
                faceColor,
                Shader.TileMode.REPEAT
            )
        }
        // Filled circle inscribed in the square, centred at size / 2. Unlike the other helpers,
        // this one skips a null canvas instead of throwing.
        canvas?.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    }

    private fun drawMouth(canvas: Canvas?) {
        mouthPath.reset()
        // The mouth runs from x 0.22 to 0.78 of size at y 0.7; only the quadratic control point
        // changes between states.
        mouthPath.moveTo(size * 0.22f, size * 0.7f)
        if (happinessState == HAPPY) {
            mouthPath.quadTo(
                size * 0.50f,
                size * (0.7f + stateValue / 100f),
                size * 0.78f,
                size * 0.7f
            )
        } else if (happinessState == SAD) {
            // SAD lifts the control point 0.2 of size above HAPPY's. At stateValue 20 it lands at
            // 0.7, level with the ends, so the mouth is straight; lower values give a frown, e.g.
            // 0 puts it at 0.5, above the ends.
            mouthPath.quadTo(
                size * 0.50f,
                size * (0.5f + stateValue / 100f),
                size * 0.78f,
                size * 0.7f
            )
        } else if (happinessState == POKER) {
            mouthPath.lineTo(size * 0.78f, size * 0.7f)
        }
        // Stroke width is not set here, so it follows whatever the paint carries from earlier
        // helpers.
        paint.color = mouthColor
        paint.style = Paint.Style.STROKE
        canvas!!.drawPath(mouthPath, paint)
    }

    /**
     * Draws no filled circle or eye outlines; drawEyebrow_1 goes first so that its paint.reset()
     * clears any shader and stroke width before the eyes and mouth use the paint.
     */
    private fun face_2(canvas: Canvas?) {
        drawEyebrow_1(canvas)
        drawAlternativeEyes(canvas)
        drawMouth_2(canvas)
    }

    private fun drawEyebrow_1(canvas: Canvas?) {
        paint.reset()
        // reset() returns the paint to its defaults, so anti-aliasing is turned on again here.
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 7f
        paint.color = eyeBrowsColor
        leftEyebrow.reset()
        rightEyebrow.reset()
        leftEyebrow.moveTo(size * 0.375f, size * 0.17f)
        rightEyebrow.moveTo(size * 0.625f, size * 0.17f)

        if (happinessState == HAPPY) {
            leftEyebrow.quadTo(size * 0.325f, size * 0.17f, size * 0.3f, size * 0.19f)
            rightEyebrow.quadTo(size * 0.65f, size * 0.17f, size * 0.7f, size * 0.19f)
        } else if (happinessState == SAD) {
            leftEyebrow.quadTo(size * 0.325f, size * 0.187f, size * 0.3f, size * 0.16f)
            rightEyebrow.quadTo(size * 0.65f, size * 0.187f, size * 0.7f, size * 0.16f)
        } else if (happinessState == POKER) {
            leftEyebrow.lineTo(size * 0.3f, size * 0.17f)
            rightEyebrow.lineTo(size * 0.7f, size * 0.17f)
        }
        canvas!!.drawPath(leftEyebrow, paint)
        canvas.drawPath(rightEyebrow, paint)
    }

    /**
     * Same pupil positions as the HAPPY eyes in drawEyes, but with radius size / 15 instead of
     * size / 50, and the same in every state.
     */
    private fun drawAlternativeEyes(canvas: Canvas?) {

        paint.color = eyesColor
        paint.style = Paint.Style.FILL

        canvas!!.drawCircle(size * 0.375f, size * 0.365f, size / 15f, paint)
        canvas.drawCircle(size * 0.625f, size * 0.365f, size / 15f, paint)
    }

    private fun drawMouth_2(canvas: Canvas?) {
        mouthPath.reset()
        // Narrower mouth than drawMouth, from x 0.32 to 0.68, with the same control-point rule:
        // HAPPY at 0.7 + stateValue / 100, SAD 0.2 of size higher on screen.
        mouthPath.moveTo(size * 0.32f, size * 0.7f)
        if (happinessState == HAPPY) {
            mouthPath.quadTo(
                size * 0.50f,
                size * (0.7f + stateValue / 100f),
                size * 0.68f,
                size * 0.7f
            )
        } else if (happinessState == SAD) {
            mouthPath.quadTo(
                size * 0.50f,
                size * (0.5f + stateValue / 100f),
                size * 0.68f,
                size * 0.7f
            )
        } else if (happinessState == POKER) {
            mouthPath.lineTo(size * 0.68f, size * 0.7f)
        }
        paint.color = mouthColor
        paint.style = Paint.Style.STROKE
        // Set explicitly so the mouth does not take the 7px eyebrow width.
        paint.strokeWidth = 10f
        canvas!!.drawPath(mouthPath, paint)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FaceView,
                0,
                0
            )
        // The attribute is an int, widened to Long to compare with HAPPY, POKER and SAD; assigning
        // through the setter also calls invalidate().
        happinessState = typedArray.getInt(R.styleable.FaceView_showState, HAPPY.toInt()).toLong()
        // Only these colours and the border settings come from XML; happyFaceColor, sadFaceColor
        // and eyeBrowsColor keep their defaults.
        faceColor = typedArray.getColor(R.styleable.FaceView_faceColor, DEFAULT_FACE_COLOR)
        eyesColor = typedArray.getColor(R.styleable.FaceView_eyesColor, DEFAULT_EYES_COLOR)
        mouthColor = typedArray.getColor(R.styleable.FaceView_mouthColor, DEFAULT_MOUTH_COLOR)
        borderColor = typedArray.getColor(R.styleable.FaceView_borderColor, DEFAULT_BORDER_COLOR)
        borderWidth = typedArray.getDimension(R.styleable.FaceView_borderWidth, DEFAULT_BORDER_WIDTH)
        // recycle() returns the TypedArray to the pool, so it must come after the last read.
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        face_2(canvas)
    }

    // Keep the view square, sized to the smaller measured side
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a measured 400 × 300 gives size 300 and a 300 × 300 view.
        size = Math.min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    companion object {

        /**
         * Colours are packed ARGB ints, written as negative hex because a set alpha byte sets the
         * sign bit.
         */
        private const val DEFAULT_FACE_COLOR = -0x100
        private const val HAPPY_FACE_COLOR = -0xff0100
        private const val SAD_FACE_COLOR = -0x10000
        private const val DEFAULT_EYES_COLOR = -0x1000000
        private const val DEFAULT_MOUTH_COLOR = -0x1000000
        private const val DEFAULT_BORDER_COLOR = -0x1000000
        private const val DEFAULT_EYEBROWS_COLOR = -0x1000000
        private const val DEFAULT_BORDER_WIDTH = 4f

        /**
         * These values must match the integers that the showState XML attribute supplies, since
         * setupAttributes compares against them after conversion.
         */
        const val HAPPY: Long = 0
        const val POKER: Long = 1
        const val SAD: Long = 2
    }
}
