package androidx.core.widget

/**
 * Core's callback on a NestedScrollView (shrunk name): e is told the view.
 */
interface g_2 {
    fun e(v: NestedScrollView)
}
