package rxoperators

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observables.ConnectableObservable

/**
 * A step after the state scan: kind 2 drops the first item (the seed state), any other kind passes
 * only items that differ from the one before (RxJava's skip(1) and distinctUntilChanged).
 */
class StageOperator(private val source: ObservableSource<Any>, val kind: Int) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) =
        (if (kind == 2) wrap(source).skip(1) else wrap(source).distinctUntilChanged()).subscribe(observer)
}

/** One subscription to [source] shared by every subscriber once connected (RxJava's publish). */
class PublishOperator(source: ObservableSource<Any>) : ConnectableObservable<Any>() {
    private val published = wrap(source).publish()

    override fun connect(connection: Consumer<in Disposable>) = published.connect(connection)

    override fun subscribeActual(observer: Observer<in Any>) = published.subscribe(observer)
}

/** Connects the shared stream with its first subscriber and lets go after the last (RxJava's refCount, as share() does). */
class AutoConnectOperator(connectable: ConnectableObservable<Any>) : Observable<Any>() {
    private val shared = connectable.refCount()

    override fun subscribeActual(observer: Observer<in Any>) = shared.subscribe(observer)
}
