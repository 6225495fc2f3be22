package functions

/** RxJava's consumer and mapping function, under the names the shared no-op callbacks implement. */
typealias ValueConsumer = io.reactivex.functions.Consumer<Any?>

typealias ResultMapper = io.reactivex.functions.Function<Any?, Any?>
