package app.ui.base

/** The recreation lifecycle callbacks, under the name the task runner sets their token by. */
typealias RecreationCallbacks = compat.ActivityCallbacks
