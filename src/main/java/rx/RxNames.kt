package rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/** A stream transformer (RxJava's ObservableTransformer) whose step is called transformStream. */
interface CardRefundEventCollector : ObservableTransformer<Any, Any> {
    fun transformStream(input: Observable<Any>): Observable<Any>

    override fun apply(upstream: Observable<Any>): ObservableSource<Any> = transformStream(upstream)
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
