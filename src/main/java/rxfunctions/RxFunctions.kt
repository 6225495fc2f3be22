package rxfunctions

/** RxJava's mapping function and consumer, under the names the MQTT inspector's callbacks implement. */
typealias ResultMapper = io.reactivex.functions.Function<Any, Any>

typealias ResultCallback = io.reactivex.functions.Consumer<Any>
