package mqttevents

import app.async.CreditContractHelper

/** Told each MQTT client event. */
interface MqttEventListener {
    fun onMqttEvent(mqttEvent: CreditContractHelper)
}
