// Stand-in for the InTrack SDK's MQTT client (not served here): the event it sends when the client
// meets an error.
package E7

import app.async.CreditContractHelper

class MqttErrorEvent(val error: Throwable) : CreditContractHelper()
