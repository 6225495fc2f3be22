// Stand-in for the Courier MQTT client (not served here): its Paho fork's action listener and token, which are the
// served Eclipse Paho client's own types.
package r9

typealias MqttActionListener = org.eclipse.paho.client.mqttv3.IMqttActionListener

typealias MqttToken = org.eclipse.paho.client.mqttv3.IMqttToken
