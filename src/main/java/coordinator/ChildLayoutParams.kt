package coordinator

// CoordinatorLayout's child layout params (they hold the child's behavior).
typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
