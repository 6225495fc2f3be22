// Stand-in for chuck-mqtt's transaction list screen (the MQTT inspector, not served here): the
// fragment whose root view holds the list's loader; I is its root view, by the inspector's name;
// actions is the stream of the screen's intents (its view model reads them).
package com.gojek.chuckmqtt.internal.presentation.transactionlist.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gojek.chuckmqtt.R
import io.reactivex.subjects.PublishSubject

open class TransactionListFragment : Fragment() {
    val I: View? get() = view

    val actions: PublishSubject<Any> = PublishSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_list, container, false)
}
