package W0

/** The SDK's name for the base of the MQTT connection events. */
typealias CreditContractHelper = app.async.CreditContractHelper
