package app.prilera.activation

/** The payment configuration step's loading state. */
object Loading
