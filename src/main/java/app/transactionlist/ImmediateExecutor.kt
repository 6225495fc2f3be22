package app.transactionlist

/**
 * A result the MQTT inspector's transaction list screen hands to its view model.
 */
interface ImmediateExecutor
