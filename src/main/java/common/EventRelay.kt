package common

/** Passes the connection's events to [dispatcher] (an events.EventDispatcher). */
class EventRelay(@JvmField var dispatcher: Any?)
