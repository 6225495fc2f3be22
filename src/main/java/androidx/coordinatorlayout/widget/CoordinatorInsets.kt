package androidx.coordinatorlayout.widget

import androidx.core.view.WindowInsetsCompat

/**
 * The layout's last insets (n). Setting them runs the layout's own insets step (package-private in the
 * library): it stores them, sets its status-bar background flag from their top inset and hands them on to
 * the behaviors.
 */
var CoordinatorLayout.n: WindowInsetsCompat?
    get() = lastWindowInsets
    set(value) {
        setWindowInsets(value)
    }
