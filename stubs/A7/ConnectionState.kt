// Stand-in for the InTrack SDK's MQTT client (not served here): the states of its connection.
package A7

enum class ConnectionState { INITIALISED, CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED }
