/*
 * Inflates the transfer-credit confirmation layout through data binding and returns its root,
 * keeping the binding and a log tag. It wires no listeners and holds no other state.
 */
package com.sky.apps.ui.bottomSheets.wallet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.SheetWalletTransferCreditConfirmBinding

class WalletTransferCreditConfirmBottomSheet : BaseBottomSheet() {
    private lateinit var binding: SheetWalletTransferCreditConfirmBinding
    private val tag: String = WalletTransferCreditConfirmBottomSheet::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView: ")
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.sheet_wallet_transfer_credit_confirm, container, false)
        // Lets data-bound LiveData in the layout follow this sheet's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

}
