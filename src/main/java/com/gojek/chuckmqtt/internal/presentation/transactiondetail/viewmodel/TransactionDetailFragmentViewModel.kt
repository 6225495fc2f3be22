package com.gojek.chuckmqtt.internal.presentation.transactiondetail.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

/**
 * The MQTT inspector's transaction detail view model: e passes view effects to the screen.
 */
class TransactionDetailFragmentViewModel : ViewModel() {
    @JvmField
    val e: PublishSubject<Any> = PublishSubject.create()
}
