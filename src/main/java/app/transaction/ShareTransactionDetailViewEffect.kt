/*
 * Wraps the optional transaction UI model to share as one effect.
 */
package app.transaction

import app.mqtt.ui.MqttTransactionUiModel

data class ShareTransactionDetailViewEffect(
        val mqttTransactionUiModel: MqttTransactionUiModel?
)
