package N8

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import io.reactivex.internal.subscriptions.SubscriptionHelper

/**
 * Subscribes an observer to a reactive-streams publisher (RxJava's PublisherSubscriber,
 * package-private there): everything is requested at once and each signal is passed on;
 * disposing cancels the subscription.
 */
class PublisherSubscriber(private val observer: Observer<in Any>, private val kind: Int) : Subscriber<Any>, Disposable {
    private var upstream: Subscription? = null

    override fun onSubscribe(s: Subscription) {
        if (upstream != null) {
            s.cancel()
            return
        }
        upstream = s
        observer.onSubscribe(this)
        s.request(Long.MAX_VALUE)
    }

    override fun onNext(t: Any) {
        observer.onNext(t)
    }

    override fun onError(t: Throwable) {
        observer.onError(t)
    }

    override fun onComplete() {
        observer.onComplete()
    }

    override fun dispose() {
        upstream?.cancel()
        upstream = SubscriptionHelper.CANCELLED
    }

    override fun isDisposed(): Boolean = upstream === SubscriptionHelper.CANCELLED
}
