/*
 * Exposes a Flowable as a Reactive Streams Publisher by forwarding each subscriber to it.
 */
package call.adapter

import io.reactivex.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class FlowableSubscriber<T>(val flowable: Flowable<out T>) : Publisher<T> {
    override fun subscribe(observer: Subscriber<in T>) {
        (flowable as Flowable<T>).subscribe(observer)
    }
}
