package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition

/** No animation: glide's shared NoTransition. */
object NoImageTransition {
    @JvmStatic
    val instance: Transition<Drawable>
        get() = com.bumptech.glide.request.transition.NoTransition.get()
}

/** Glide's drawable cross-fade with its factory's defaults (300 ms, no cross-fade of the placeholder). */
class CrossFadeImageTransition : DrawableCrossFadeTransition(300, false)
