package viewcompat

// androidx.core's window insets and their listener.
typealias WindowInsetsWrapper = androidx.core.view.WindowInsetsCompat
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
