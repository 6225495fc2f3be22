package common

/** Holds a topic state ([state]) and the observer ([observer], a topics.TopicObserver) told of each new one. */
class StateStore(@JvmField var state: Any?, @JvmField var observer: Any?)
