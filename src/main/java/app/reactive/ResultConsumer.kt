package app.reactive

/** RxJava's consumer and mapping function, under the names the MQTT inspector's callbacks implement. */
typealias ResultConsumer<T> = io.reactivex.functions.Consumer<T>

typealias ResultMapper<T, R> = io.reactivex.functions.Function<T, R>
