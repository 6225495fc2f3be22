package call.adapter

import reactive.Flowable
import reactive.Subscriber
import streams.Subscribable

class FlowableSubscriber<T>(val flowable: Flowable<out T>) : Subscribable {
    override fun subscribe(observer: Subscriber) {
        (flowable as Flowable<T>).subscribe(observer)
    }
}
