package androidx.navigation

/**
 * The navigation library's builder lambdas for a deep link's options (DispatchLambda kind 8): g sets
 * no enter or exit animation, h saves the popped state, k steps to a destination's parent.
 */
object c_2 {
    @JvmField val g: (AnimBuilder) -> Unit = {
        it.enter = 0
        it.exit = 0
    }
    @JvmField val h: (PopUpToBuilder) -> Unit = { it.saveState = true }
    @JvmField val k: (NavDestination) -> NavDestination? = { it.parent }
}
