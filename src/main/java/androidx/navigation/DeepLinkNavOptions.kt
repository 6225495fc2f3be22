package androidx.navigation

/**
 * The navigation library's builder lambdas for a deep link's options (DispatchLambda kind 8): noAnimation sets
 * no enter or exit animation, saveState saves the popped state, toParent steps to a destination's parent.
 */
object DeepLinkNavOptions {
    @JvmField val noAnimation: (AnimBuilder) -> Unit = {
        it.enter = 0
        it.exit = 0
    }
    @JvmField val saveState: (PopUpToBuilder) -> Unit = { it.saveState = true }
    @JvmField val toParent: (NavDestination) -> NavDestination? = { it.parent }
}
