package app.transaction

/**
 * A result the MQTT inspector's transaction detail screen hands to its view model.
 */
interface UpdateResult
