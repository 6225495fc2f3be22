package app.transactionlist

import io.reactivex.subjects.Subject

/** Passes an intent to the screen's intent stream. */
fun <T : Any> Subject<T>.send(intent: T) = onNext(intent)
