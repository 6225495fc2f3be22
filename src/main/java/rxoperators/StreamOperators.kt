package rxoperators

import app.transform.StateReducer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

/** Delivers the items of [source] on [scheduler] (RxJava's observeOn with the given buffer size). */
class ObserveOnOperator(private val source: ObservableSource<Any>, private val scheduler: Scheduler, private val bufferSize: Int, val kind: Int) :
    Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) =
        wrap(source).observeOn(scheduler, false, bufferSize).subscribe(observer)
}

/** Hands each item of [source] to [onNext] before passing it on (RxJava's doOnNext). */
class DoOnOperator(private val source: ObservableSource<Any>, private val onNext: Consumer<Any>, val kind: Int) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) = wrap(source).doOnNext(onNext).subscribe(observer)
}

/** Folds each item of [source] into the state, starting from the [seed] state (RxJava's scanWith), and emits each state. */
class ScanOperator(private val source: ObservableSource<Any>, private val seed: Callable<Any>, private val reducer: Any) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) =
        wrap(source).scanWith(seed, BiFunction<Any, Any, Any> { state, item -> (reducer as StateReducer).reduce(state, item) })
            .subscribe(observer)
}
