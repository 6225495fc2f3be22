// Stand-in for the MQTT client library's QoS of a topic subscription (not served here).
package subscriptions

enum class TopicSubscription(private val level: Int) {
    ZERO(0),
    ONE(1),
    TWO(2);

    fun qosLevel(): Int = level
}
