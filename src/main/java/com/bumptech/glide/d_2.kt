package com.bumptech.glide

import androidx.emoji2.text.EmojiCompat
import courier.CourierException
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * The emoji metadata loader's callback (EmojiCompat's), under the name the shrinker gave it; the
 * MQTT connection's error conversion was moved into the same name.
 */
abstract class d_2 : EmojiCompat.MetadataRepoLoaderCallback() {
    companion object {
        /** The connection's failure for a thrown error, with the MQTT reason code when it has one. */
        @JvmStatic
        fun B(error: Throwable?): CourierException = when (error) {
            is CourierException -> error
            is MqttException -> CourierException(error.reasonCode, error.message, error)
            else -> CourierException(message = error?.message, cause = error)
        }
    }
}
