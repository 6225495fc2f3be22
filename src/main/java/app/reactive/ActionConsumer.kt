package app.reactive

/** RxJava's consumer, under the name the inspector's detail screen callbacks implement. */
typealias ActionConsumer<T> = io.reactivex.functions.Consumer<T>
