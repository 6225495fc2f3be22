package menuitem

/** The support menu item, under the name the action-mode callback wrapper takes it by. */
typealias CompatMenuItem = androidx.core.internal.view.SupportMenuItem
