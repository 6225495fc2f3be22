package N8

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The subscription MultiSourceObservable hands an observer of an Iterable (RxJava's
 * FromIterableDisposable, package-private there): [downstream] the observer, [iterator] the iterator,
 * [disposed] set once disposed, [fusionMode] set when the items are pulled through fusion instead of
 * emitted.
 */
class FromIterableDisposable(@JvmField val downstream: Observer<in Any>, @JvmField val iterator: Iterator<*>) : Disposable {
    @JvmField
    @Volatile
    var disposed: Boolean = false

    @JvmField
    var fusionMode: Boolean = false

    override fun dispose() {
        disposed = true
    }

    override fun isDisposed(): Boolean = disposed
}
