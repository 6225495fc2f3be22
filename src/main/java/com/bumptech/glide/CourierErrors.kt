package com.bumptech.glide

import courier.CourierException
import org.eclipse.paho.client.mqttv3.MqttException

/** The MQTT connection's error conversion, which the shrinker moved into this package. */
object CourierErrors {
    /** The connection's failure for a thrown error, with the MQTT reason code when it has one. */
    @JvmStatic
    fun toCourierException(error: Throwable?): CourierException = when (error) {
        is CourierException -> error
        is MqttException -> CourierException(error.reasonCode, error.message, error)
        else -> CourierException(message = error?.message, cause = error)
    }
}
