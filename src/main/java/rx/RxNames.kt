package rx

import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/** RxJava's stream of items, under the name the MQTT inspector's pipeline uses. */
typealias Observable = io.reactivex.Observable<Any>

/** A stream transformer (RxJava's ObservableTransformer) whose step is called transformStream. */
interface CardRefundEventCollector : ObservableTransformer<Any, Any> {
    fun transformStream(input: Observable): Observable

    override fun apply(upstream: Observable): ObservableSource<Any> = transformStream(upstream)
}

/** RxJava's default buffer size of its streams. */
object Buffers {
    val bufferSize: Int get() = io.reactivex.Observable.bufferSize()
}

/** RxJava's default buffer size, as its flow-controlled streams name it. */
object Flowable {
    @JvmField
    val BUFFER_SIZE: Int = io.reactivex.Flowable.bufferSize()
}
