package app.work

/**
 * A DataStore write actor as its completion handler sees it (ActionLambda's failure kind): the
 * channel of its queued messages.
 */
class AllCharitiesItemBinding(@JvmField val channel: Any?)
