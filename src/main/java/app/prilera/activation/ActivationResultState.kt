package app.prilera.activation

/** How the close credit activation ended. */
enum class ActivationResultState {
    SUCCESS,
    FAILURE
}
