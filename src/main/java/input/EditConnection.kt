package input

/** The platform's input connection, under the name the emoji delete helper batches its edit on. */
typealias EditConnection = android.view.inputmethod.InputConnection
