// Stand-in for chuck-mqtt's transaction list screen (the MQTT inspector, not served here): the
// fragment whose root view holds the list's loader; I is its root view, by the inspector's name;
// actions is the stream of the screen's intents (its view model reads them).
package com.gojek.chuckmqtt.internal.presentation.transactionlist.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.subjects.PublishSubject

open class TransactionListFragment : Fragment() {
    val I: View? get() = view

    val actions: PublishSubject<Any> = PublishSubject.create()
}
