package app.packages

/** Asks for the recent-numbers sheet's history, filtered by the number typed so far. */
object ControllerHolder : PackagesEvent()
