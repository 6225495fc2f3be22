package com.gojek.chuckmqtt.internal.presentation.transactiondetail.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

/**
 * The MQTT inspector's transaction detail view model: e passes view effects to the screen, d carries
 * the screen's intents into the state pipeline.
 */
class TransactionDetailFragmentViewModel : ViewModel() {
    @JvmField
    val e: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val d: PublishSubject<Any> = PublishSubject.create()
}
