/*
 * Lets the user choose how to top up a wallet from a list of PaymentTypeEntity rows and returns
 * the choice through DirectDebitCallBack. onViewCreated takes the first row flagged isSelected as
 * the starting choice. That row and each adapter click go through selectWalletType, which maps the
 * type string, reads the VELLAREL row's directDebitState and rewrites every row's isSelected. The
 * button hands walletType and directDebitState to the callback, then dismisses. selectWalletType
 * touches binding, so it must run only after onCreateView.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.PaymentTypeAdapter
import com.telnorio.ewano.ui.view.DirectDebitCallBack
import com.telnorio.ewano.databinding.ExchangeWalletBinding
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity

class IncreaseWalletDirectDebitBSH(
    val list: ArrayList<PaymentTypeEntity>,
    val directDebitCallBack: DirectDebitCallBack,
) : BaseBottomSheet() {
    lateinit var binding: ExchangeWalletBinding
    var walletType: IncreaseWalletType? = null
    var directDebitState: DirectDebitState? = null
    /**
     * Read-only aliases of walletType and the constructor callback.
     */
    val increaseWalletType get() = walletType
    val callBack get() = directDebitCallBack


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ExchangeWalletBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // With no selected row, walletType becomes null, and directDebitState stays null because
        // selectWalletType is skipped.
        val selectedItem = list.firstOrNull { it.isSelected }
        val walletTypeSelected = selectedItem?.type ?: ""
        walletType = toWalletType(walletTypeSelected)
        selectedItem?.let {
            selectWalletType(it.type)
        }
        val adaptor = PaymentTypeAdapter(list) {
            // A null item becomes "", which toWalletType maps to a null walletType.
            selectWalletType((it as PaymentTypeEntity?)?.type ?: "")
        }
        binding.recyclerView.adapter = adaptor
        binding.button.setClickListener {
            // Either argument can be null, for example when no row was ever selected.
            directDebitCallBack(walletType, directDebitState)
            dismiss()
        }
    }

    fun selectWalletType(type: String) {
        walletType = toWalletType(type)
        // Always read from the VELLAREL entry, so it is passed on even when IPG or MPG is chosen.
        directDebitState = list.firstOrNull { it.type == "VELLAREL" }?.directDebitExtras?.directDebitState
        // Only rows whose type equals the argument end up selected; the list is shared with the
        // adapter, so the redraw below picks up the new flags.
        list.forEach {
            if (it.type == type) {
                it.isSelected = true
            } else {
                it.isSelected = false
            }
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Unknown strings, including "", give null; for example "IPG" gives IncreaseWalletType.IPG.
     */
    fun toWalletType(type: String): IncreaseWalletType? {
        return when (type) {
            "VELLAREL" -> IncreaseWalletType.DIRECT_DEBIT
            "IPG" -> IncreaseWalletType.IPG
            "MPG" -> IncreaseWalletType.MPG
            else -> null
        }
    }
}
