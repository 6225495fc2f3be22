package androidx.window.layout

/** The fold of a foldable display, under the shrunk name the sliding pane collector casts to. */
typealias g_2 = FoldingFeature
