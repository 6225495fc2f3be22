package actionmode

/** AppCompat's action mode, under the name the action-mode callback wrapper takes it by. */
typealias CompatActionMode = androidx.appcompat.view.ActionMode
