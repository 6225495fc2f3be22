/*
 * Bundles experiment tunables with defaults: the banner store mode, optional adaptive keep-alive,
 * activity and inactivity timing in seconds, message TTL and cleanup intervals, and an SSL-flow
 * flag.
 */
package app.experiment

import app.keepalive.AdaptiveKeepAliveConfig

data class ExperimentConfigs(
    val subscriptionStore: LoadBannersBlock = LoadBannersBlock.PERSISTABLE,
    val adaptiveKeepAliveConfig: AdaptiveKeepAliveConfig? = null,
    val activityCheckIntervalSeconds : Int = 62,
    val inactivityTimeoutSeconds: Int = 60,
    val policyResetTimeSeconds: Int = 300,
    val incomingMessagesTTLSecs: Long = 360,
    val incomingMessagesCleanupIntervalSecs: Long = 60,
    val shouldUseNewSSLFlow: Boolean = false
)
