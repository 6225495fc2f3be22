package app.prilera.activation

/**
 * The payment configuration step's loading state; BUTTON spins the confirm button and PROGRESS
 * shows the parent step's progress bar (PaymentConfigurationCollector).
 */
object Loading : DurationEvent() {
    object BUTTON : DurationEvent()
    object PROGRESS : DurationEvent()
}
