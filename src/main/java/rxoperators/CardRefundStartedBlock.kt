package rxoperators

/** RxJava's single-item stream. */
typealias CardRefundStartedBlock = io.reactivex.internal.operators.observable.ObservableJust<Any>
