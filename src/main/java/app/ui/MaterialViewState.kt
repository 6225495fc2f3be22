package app.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout

/**
 * Private state of material views as CallbackDispatcher reads it, taken from their public side.
 * Drag handle: a is the bottom sheet behavior of its nearest ancestor in a CoordinatorLayout, d whether
 * a click expands the sheet (the label of its click action).
 */
val BottomSheetDragHandleView.a: BottomSheetBehavior<*>
    get() = generateSequence(parent as? View) { it.parent as? View }
        .mapNotNull { (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> }
        .first()

val BottomSheetDragHandleView.d: Boolean
    get() = AccessibilityNodeInfoCompat.wrap(createAccessibilityNodeInfo()).actionList.any {
        it.id == AccessibilityNodeInfoCompat.ACTION_CLICK &&
            it.label == resources.getString(com.google.android.material.R.string.bottomsheet_action_expand)
    }

/** d refreshes a tab's view, as setting the tab's custom view does. */
fun TabLayout.TabView.d() {
    tab?.let { it.customView = it.customView }
}
