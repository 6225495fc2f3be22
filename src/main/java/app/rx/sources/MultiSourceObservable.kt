/*
 * Chooses how to emit from sourceType. An Iterable emits each item and then completes. A Publisher
 * is subscribed through a wrapping PublisherSubscriber. A View emits through a ClickDisposable
 * installed as its click listener. In the Iterable and View paths the observer gets onSubscribe
 * before any other signal. Failures reach onError instead of being thrown, except fatal ones,
 * which Exceptions.throwIfFatal rethrows.
 */
package app.rx.sources

import N8.FromIterableDisposable
import N8.PublisherSubscriber
import android.os.Looper
import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import org.reactivestreams.Publisher
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper
import view.click.ClickDisposable

class MultiSourceObservable(
    val source: Any,
    val sourceType: Int   // 0 = Iterable, 1 = wrapped source, anything else = View
) : Observable<Any>() {

    // For View source
    constructor(view: View) : this(view, 2)

    override fun subscribeActual(observer: Observer<in Any>) {
        when (sourceType) {
            0 -> { // Iterable
                // Getting the iterator can itself throw. EmptyDisposable.error sends onSubscribe
                // and then onError, so the observer contract holds even when the source fails this
                // early.
                val it = try { (source as Iterable<*>).iterator() } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    EmptyDisposable.error(e, observer); return
                }
                val hasNext = try { it.hasNext() } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    EmptyDisposable.error(e, observer); return
                }
                // An empty Iterable completes at once, without creating a FromIterableDisposable.
                if (!hasNext) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE)
                    observer.onComplete()
                } else {
                    val subscription = FromIterableDisposable(observer, it)
                    observer.onSubscribe(subscription)
                    // If the subscription flag fusionMode is already set when it is handed over, nothing is
                    // emitted here.
                    if (!subscription.fusionMode) {
                        // A do-while fits because hasNext was already true. Each pass checks
                        // disposal before pulling an item and again after onNext, so disposing
                        // from inside onNext stops the loop before the next item.
                        do {
                            if (subscription.disposed) return
                            val next = try {
                                val value = subscription.iterator.next()
                                // A null item ends the stream with onError, because RxJava 2 does
                                // not allow null emissions.
                                ObjectHelper.requireNonNull(value, "The iterator returned a null value")
                                value
                            } catch (e: Throwable) {
                                Exceptions.throwIfFatal(e)
                                subscription.downstream.onError(e); return
                            }
                            subscription.downstream.onNext(next as Any)
                            if (subscription.disposed) return
                            val hasNextItem = try { subscription.iterator.hasNext() } catch (e: Throwable) {
                                Exceptions.throwIfFatal(e)
                                subscription.downstream.onError(e); return
                            }
                        } while (hasNextItem)
                        // Completion is skipped if the observer disposed after the last item.
                        if (!subscription.disposed) {
                            subscription.downstream.onComplete()
                        }
                    }
                }
            }
            1 -> { // Source subscribed through a wrapping observer
                val src = source as Publisher<Any>
                src.subscribe(PublisherSubscriber(observer, 0))
            }
            else -> { // View
                // Click listeners are only installed on the main thread. From any other thread the
                // observer gets an empty disposable and then an IllegalStateException naming the
                // calling thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    observer.onSubscribe(Disposables.empty())
                    observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
                } else {
                    val view = source as View
                    val listener = ClickDisposable(view, observer)
                    observer.onSubscribe(listener)
                    // setOnClickListener replaces any click listener already set on the view.
                    view.setOnClickListener(listener)
                }
            }
        }
    }
}
