package functions

/** RxJava's consumer, under the name the inspector's list screen callbacks implement. */
typealias ActionConsumer = io.reactivex.functions.Consumer<Any?>
