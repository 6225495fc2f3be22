/*
 * Mode picks the behaviour: modes 0 to 2 validate two input strings and return a Boolean, and any
 * other mode builds an in-app MQTT topic from the business id and a prefixed value.
 */
package app.cardtransfer

import sdk.main.core.CoreContext
import sdk.main.core.CoreProxy
import sdk.main.core.SdkCore
import sdk.main.core.SdkLogger
import sdk.main.core.SdkUtils

class InputValidationAndTopicLambda(private val mode: Int) {
    operator fun invoke(cardNumberAndIban: String?, cvv2AndAccountNumber: String?): Any? {
        when (mode) {
            // Null input throws here and in modes 1 and 2; the first value needs three or more
            // characters.
            0 -> return (cardNumberAndIban!!.isNotEmpty() && cardNumberAndIban.length >= 3) and cvv2AndAccountNumber!!.isNotEmpty()
            1 -> {
                val accountNumber = cardNumberAndIban!!
                val withdrawParam = cvv2AndAccountNumber!!
                // Both values must be 4 to 8 characters and equal: "1234" with "1234" passes, with
                // "1235" fails.
                val sendButtonStatus = (accountNumber.isNotEmpty() && withdrawParam.isNotEmpty()) && (accountNumber.length in 4..8 && withdrawParam.length in 4..8)
                return accountNumber == withdrawParam && sendButtonStatus
            }
            2 -> return cardNumberAndIban!!.isNotEmpty() && cvv2AndAccountNumber!!.isNotEmpty()
            else -> {
                SdkCore
                val topic = when {
                    // The first non-null argument wins, prefixed "U" for the first and "A" for the
                    // second.
                    cardNumberAndIban != null -> "U${cardNumberAndIban}"
                    cvv2AndAccountNumber != null -> "A${cvv2AndAccountNumber}"
                    else -> null
                }
                val mobileNumber = CoreContext.status
                val core = CoreProxy.instance
                val id = (core?.binding?.businessId as String?)?.let(SdkUtils::base64ToLong)
                if (core?.mqttController != null) {
                    SdkLogger.logInfo("[MQTT_CONTROLLER] Connection: TOPIC: IN_APP/$id/$topic")
                }
                // Id 5 with "U42" gives "IN_APP/5/U42"; a missing id or topic gives null.
                return if (id != null && topic != null) {
                    return "IN_APP/$id/$topic"
                } else null
            }
        }
    }
}
