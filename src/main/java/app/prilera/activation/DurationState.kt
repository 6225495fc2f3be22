package app.prilera.activation

/** A state of the payment day step's duration load (DurationLoaded when it came back). */
abstract class DurationState : DurationEvent()

/** An event of the payment day step (DurationChanged when the day was changed). */
abstract class DurationEvent

/** The chosen duration was saved, so the step moves on (PaymentConfigurationCollector). */
object DurationRefreshRequest : DurationEvent()

