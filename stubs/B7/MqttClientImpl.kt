// Stand-in for the InTrack SDK's MQTT client (not served here): the client, holding its connection.
package B7

import app.mqtt3.MqttConnection

class MqttClientImpl(val connection: MqttConnection)
