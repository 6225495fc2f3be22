package com.gojek.chuckmqtt.internal.presentation.transactionlist.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

/**
 * The MQTT inspector's transaction list view model: e passes view effects to the screen, intents
 * carries the screen's intents into the state pipeline.
 */
class TransactionListFragmentViewModel : ViewModel() {
    @JvmField
    val e: PublishSubject<Any> = PublishSubject.create()

    val intents: PublishSubject<Any> = PublishSubject.create()
}
