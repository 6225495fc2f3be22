package common

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * The transition that app.wrapper.TaggedDispatcher kind 11 builds around the transition [factory]'s
 * nested factory chose: it runs that transition on the new drawable.
 */
class WrappedTransition(
    @JvmField val factory: TransitionFactory<Drawable>,
    @JvmField val transition: Transition<Drawable>,
) : Transition<Drawable> {
    override fun transition(current: Drawable, adapter: Transition.ViewAdapter): Boolean =
        transition.transition(current, adapter)
}
