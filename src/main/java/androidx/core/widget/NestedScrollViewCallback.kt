package androidx.core.widget

/**
 * Core's callback on a NestedScrollView (shrunk name): e is told the view.
 */
interface NestedScrollViewCallback {
    fun e(v: NestedScrollView)
}
