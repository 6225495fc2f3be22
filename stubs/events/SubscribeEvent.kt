// Stand-in for the MQTT client library's subscribe-attempt event (not served here): the topics
// being subscribed, each with its QoS.
package events

import subscriptions.TopicSubscription

data class SubscribeEvent(val topics: Map<String, TopicSubscription>)
