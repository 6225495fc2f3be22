package app.packages

/**
 * An input of the packages form, handed to PackagesFragmentVM.onEvent, which folds it into the
 * screen state.
 */
sealed class PackagesEvent
