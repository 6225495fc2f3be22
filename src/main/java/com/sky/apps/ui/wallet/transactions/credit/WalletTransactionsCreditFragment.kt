/*
 * Supplies the credit transactions screen by inflating its layout through a view binding and
 * returning the root view. It loads no data and wires no listeners, so the screen shows only what
 * the layout itself defines.
 */
package com.sky.apps.ui.wallet.transactions.credit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.wallet.transactions.bank.WalletTransactionsBankFragment
import unnamed.FragmentWalletCreditTransactionsBinding

class WalletTransactionsCreditFragment : BaseFragment() {
    private val tag = WalletTransactionsBankFragment::class.java.simpleName

    /**
     * Assigned in onCreateView and kept afterwards; nothing else in this class reads it.
     */
    private var binding: FragmentWalletCreditTransactionsBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView: ")
        binding = FragmentWalletCreditTransactionsBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

}
