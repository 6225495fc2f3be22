package utils

/** How a DialogHelper dialog was answered: ACTIVE from its confirm button, INACTIVE from its close button. */
enum class DialogState {
    ACTIVE,
    INACTIVE
}
