// Stand-in for chuck-mqtt's transaction detail screen (the MQTT inspector, not served here): the
// fragment whose views show one transaction; s0 tells whether its share action shows, t0 holds the
// transaction's text for sharing (the inspector's names); r0 / f0 are the receipt search's highlight
// text and background colours.
package com.gojek.chuckmqtt.internal.presentation.transactiondetail.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gojek.chuckmqtt.R

open class TransactionDetailFragment : Fragment() {
    @JvmField
    var s0 = false

    @JvmField
    var t0 = ""

    @JvmField
    var r0 = Color.RED

    @JvmField
    var f0 = Color.YELLOW

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_detail, container, false)
}
