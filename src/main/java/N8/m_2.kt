package N8

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The subscription MultiSourceObservable hands an observer of an Iterable (RxJava's
 * FromIterableDisposable, package-private there): [a] the observer, [b] the iterator, [c] set once
 * disposed, [d] set when the items are pulled through fusion instead of emitted.
 */
class m_2(@JvmField val a: Observer<in Any>, @JvmField val b: Iterator<*>) : Disposable {
    @JvmField
    @Volatile
    var c: Boolean = false

    @JvmField
    var d: Boolean = false

    override fun dispose() {
        c = true
    }

    override fun isDisposed(): Boolean = c
}
