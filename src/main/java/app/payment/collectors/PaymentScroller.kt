/*
 * A LinearSmoothScroller whose speed, timing, scroll vector, snap preference and target handling
 * depend on a mode fixed at construction. Mode 0 uses a per-pixel speed with a floor. Modes 1 and
 * 2 use a different speed and scroll to the offset that a SnapHelper computes. Mode 3 comes from
 * the context-only constructor; it takes its vector from a vertical
 * LinearLayoutManagerWithSmoothScroller and snaps to the start. Any other mode uses the superclass
 * behaviour throughout.
 */
package app.payment.collectors

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import com.telnorio.ewano.util.LinearLayoutManagerWithSmoothScroller
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

// mode picks the scrolling behaviour; target holds the object that mode works with
class PaymentScroller : LinearSmoothScroller {
    var `target`: Any?
    val mode: Int

    /**
     * Mode 0 expects a PaymentFragment in target, and modes 1 and 2 expect a SnapHelper. A mismatched
     * target fails with ClassCastException when that mode's method runs.
     */
    constructor(mode: Int, context: Context, target: Any?) : super(context) {
        this.mode = mode
        this.`target` = target
    }

    /**
     * The context is stored in target because mode 3 casts it back to a Context in
     * computeScrollVectorForPosition.
     */
    constructor(context: Context) : super(context) {
        this.mode = 3
        this.`target` = context
    }

    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return when (mode) {
            0 -> run {
                // The result is milliseconds per pixel, with a floor of 0.7. At 480 dpi, 500/480
                // is about 1.04, which is kept. At 800 dpi, 0.625 is raised to 0.7.
                val speed: Float = 500.0f / displayMetrics!!.densityDpi
                val screenTag = (target as PaymentFragment).screenTag
                max(0.7f, speed)
            }

            1, 2 -> {
                // This has no floor, so at 400 dpi each pixel takes 0.25 ms.
                val reversed: Float = 100.0f / displayMetrics!!.densityDpi
                reversed
            }

            else -> super.calculateSpeedPerPixel(displayMetrics)
        }
    }

    public override fun calculateTimeForScrolling(dx: Int): Int {
        return when (mode) {
            // Only mode 1 caps the time at 100 ms. Through onTargetFound, that caps mode 1 at
            // ceil(100/0.3356) = 298 ms, while mode 2 is uncapped.
            1 -> min(100, super.calculateTimeForScrolling(dx))
            else -> super.calculateTimeForScrolling(dx)
        }
    }

    public override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return when (mode) {
            3 -> {
                // this mode expects a Context in target
                val context = `target` as Context
                // A new manager is built on every call, with orientation 1 (vertical) and no
                // reversal.
                LinearLayoutManagerWithSmoothScroller(
                    context,
                    1,
                    false
                ).computeScrollVectorForPosition(targetPosition)
            }

            else -> super.computeScrollVectorForPosition(targetPosition)
        }
    }

    public override fun getVerticalSnapPreference(): Int {
        return when (mode) {
            // -1 is SNAP_TO_START, which lines the target view up with the start of the list.
            3 -> -1
            else -> super.getVerticalSnapPreference()
        }
    }

    public override fun onTargetFound(view: View, state: RecyclerView.State, action: Action) {
        when (mode) {
            1 -> {
                val offset = target as SnapHelper
                // Mode 1 asserts that the layout manager and the snap distance are non-null, so a
                // detached scroller throws. Mode 2 checks the layout manager instead.
                val calculatedDistance = offset.calculateDistanceToFinalSnap(layoutManager!!, view)!!
                val dx = calculatedDistance[0]
                val dy = calculatedDistance[1]
                // The division stretches the time. For a 300 px move at 400 dpi, the base time is
                // 75 ms, and 75/0.3356 rounds up to 224 ms.
                val time = ceil(calculateTimeForScrolling(
                    max(
                        abs(dx).toInt(),
                        abs(dy).toInt()
                    )) / 0.3356
                ).toInt()
                // A zero time means there is no distance to cover, so the action is left
                // unchanged.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            2 -> {
                val obj = target as SnapHelper
                val attachedLayoutManager: RecyclerView.LayoutManager? = layoutManager
                // Mode 2 quietly does nothing when no layout manager is attached.
                if (attachedLayoutManager != null) {
                    val calculatedDistance2 = obj.calculateDistanceToFinalSnap(attachedLayoutManager, view)!!
                    val dx = calculatedDistance2[0]
                    val dy = calculatedDistance2[1]
                    val time = ceil(calculateTimeForScrolling(
                        max(
                            abs(dx).toInt(),
                            abs(dy).toInt()
                        )) / 0.3356
                    ).toInt()
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator)
                    }

                }
            }

            else -> super.onTargetFound(view, state, action)
        }
    }
}
