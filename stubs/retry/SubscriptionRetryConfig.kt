// Stand-in for the Courier MQTT client's subscription retry settings (not served here): how many
// times a failed subscribe is retried.
package retry

data class SubscriptionRetryConfig(val maxRetryCount: Int = 3)
