package app.credit.edit

/** The screen state under the name the edit-information collectors use. */
typealias PageState = LifecycleState
