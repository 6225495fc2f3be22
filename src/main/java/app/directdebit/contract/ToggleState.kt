package app.directdebit.contract

/** The status switch as ManageVellaRelUiCollector 1 sets it: on, off, or from the contract's own status. */
sealed interface ToggleState
object ToggleOn : ToggleState
object ToggleOff : ToggleState
object ToggleStatus : ToggleState
