// Stand-in for the MQTT client library's action context (not served here): the start time of a
// subscribe or unsubscribe, passed along with the request so its listener can tell the time taken.
package connection

class TimedActionListener(val startTime: Long)
