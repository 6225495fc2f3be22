package topics

/** Receives the topic changes of the MQTT subscription store (app.wrapper.TaggedDispatcher kinds 19/20). */
interface TopicListener {
    fun applyTopicMap(topicMap: LinkedHashMap<String, Int>)
    fun updateTopics(topics: Set<String>)
}

/** Told the subscribed topics after each change. */
interface TopicObserver {
    fun onTopicsChanged(topics: Set<String>)
}

/** Subscribed topics with their QoS map. */
class SubscriptionState(@JvmField val topicMap: Map<String, Int>, @JvmField val topics: Set<String>) {
    companion object {
        @JvmStatic
        fun create(topicMap: Map<String, Int>, topics: Set<String>) = SubscriptionState(topicMap, topics)
    }
}

/** Topics kept by the other store kind, same shape as [SubscriptionState]. */
class TopicState(@JvmField val topicMap: Map<String, Int>, @JvmField val topics: Set<String>) {
    companion object {
        @JvmStatic
        fun create(topicMap: Map<String, Int>, topics: Set<String>) = TopicState(topicMap, topics)
    }
}
