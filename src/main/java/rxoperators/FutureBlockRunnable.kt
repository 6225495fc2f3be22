package rxoperators

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservablePublishSelector

/**
 * Kind 0 maps each item of [source] through [function]; kind 1 shares [source] once and hands the
 * shared stream to [function], which builds the stream returned (RxJava's map and publish(selector)).
 */
class FutureBlockRunnable(source: ObservableSource<Any>, function: Function<Any, Any>, kind: Int) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val stream: Observable<Any> = if (kind == 0) {
        ObservableMap(source, function)
    } else {
        ObservablePublishSelector(source, Function<Observable<Any>, ObservableSource<Any>> { shared -> function.apply(shared) as ObservableSource<Any> })
    }

    override fun subscribeActual(observer: Observer<in Any>) = stream.subscribe(observer)
}
