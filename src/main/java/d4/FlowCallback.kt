package d4

/**
 * What the splash screen's password sheet reports: the password typed, or the wish to leave.
 */
interface FlowCallback {
    fun onPasswordEntered(pass: String)

    fun onExitRequested()
}
