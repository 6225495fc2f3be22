package app.helpers

/**
 * Set while the activity's closing reveal runs (app.directdebit.contract.BackPressedHandler), so
 * repeated back presses do not restart it; HideOnAnimationEndListener clears it at the end.
 */
object AnimationFlags {
    @JvmField
    var isAnimating = false
}
