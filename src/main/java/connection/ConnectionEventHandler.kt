package connection

/** The MQTT connection's event handler: [relay] (a common.EventRelay) carries its events on. */
class ConnectionEventHandler(@JvmField var relay: Any?)
