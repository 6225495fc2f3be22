/*
 * Holds the settings for an MQTT connection: retry and timeout policies, in-flight and wake-lock
 * limits, a logger, an event handler, an interceptor list and persistence options.
 */
package mqtt.config

import app.experiment.PersistenceOptions
import app.util.ObjectWrapper
import app.work.CharityProvincesBinding
import app.wrapper.TaggedDispatcher
import logging.MqttLogger
import network.config.ConnectTimeoutConfig

/**
 * Only some settings have defaults. For example, disconnectTimeout defaults to 500 * 2 = 1000,
 * twice the default quiesceTimeout. inactivityTimeoutSeconds and every policy or handler object
 * must be passed in.
 */
public data class ConnectionConfig(
    val connectRetryTimePolicy: CharityProvincesBinding,
    val connectTimeoutPolicy: ConnectTimeoutConfig,
    val subscriptionRetryPolicy: TaggedDispatcher,
    val unsubscriptionRetryPolicy: TaggedDispatcher,
    val wakeLockTimeout: Int = 0,
    val maxInflightMessages: Int = 100,
    val logger: MqttLogger,
    val connectionEventHandler: ObjectWrapper,
    val quiesceTimeout: Int = 500,
    val disconnectTimeout: Int = 500 * 2,
    val mqttInterceptorList: ArrayList<MqttPathFilter>,
    val persistenceOptions: PersistenceOptions,
    val inactivityTimeoutSeconds: Int,
    val policyResetTimeSeconds: Int = 300,
    val shouldUseNewSSLFlow: Boolean = false
)
