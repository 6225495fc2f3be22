package app.prilera.activation

/** A state of the payment day step's duration load (DurationLoaded when it came back). */
abstract class DurationState

/** An event of the payment day step (DurationChanged when the day was changed). */
abstract class DurationEvent
