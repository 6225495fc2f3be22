/*
 * Main wallet screen, showing recent transactions and the latest request status, with links to the
 * credit, transfer, money-bag, MCI and all-transactions pages. For a signed-in user, each resume
 * empties the TransactionsAdapter, resets the view model's offset and hasMore, and starts three
 * loads: transactions, wallet state and transaction status. Their results arrive through LiveData
 * observed in onViewCreated, which all run on the view's lifecycle. The list observer hands the
 * adapter both the new list and its previous item count. Loading is cleared when a posted list
 * adds no items, or when an empty event comes while the adapter is empty.
 */
package com.sky.apps.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.ui.LoginRegisterActivity
import kotlinx.android.synthetic.main.fragment_wallet.*
import unnamed.ApiResult
import unnamed.AppPreferences
import unnamed.BaseWalletFragment
import unnamed.FragmentWalletBinding
import unnamed.NavTarget
import unnamed.TransactionsAdapter

class WalletFragment : BaseWalletFragment() {

    private lateinit var sp: AppPreferences
    private lateinit var binding: FragmentWalletBinding
    private val viewModel by viewModels<WalletFragmentVM>()

    private var transactionsAdapter: TransactionsAdapter? = null

    companion object {
        // Sends signed-out users to the login screen, otherwise opens the target page.
        fun handleLoginClick(fragment: WalletFragment, action: NavTarget) {
            if (!fragment.sp.isLoggedIn()) {
                fragment.startActivity(Intent(fragment.requireContext(), LoginRegisterActivity::class.java))
            } else
                fragment.navigatePage(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        if (!sp.isLoggedIn())
            return
        // Clearing the adapter first makes the next count comparison in the transactionsLive
        // observer start from zero.
        transactionsAdapter?.clearItems()
        viewModel.apply {
            offset = 0
            hasMore = true
            loadWalletTransactions()
            loadWalletState()
            loadTransactionStatus()

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        layoutIncreaseCredit.setOnClickListener {
            navigatePage(AttachCardFragmentDirections.actionWalletFragmentToAttachCardFragment())
        }
        layoutTransferCredit.setOnClickListener {
            navigatePage(TransferCreditDialogDirections.actionWalletFragmentToTransferCreditDialog())
        }

        binding.layoutMoneyBags.setOnClickListener {
            navigatePage(WalletFragmentDirections.actionWalletToMoneyBags())

        }
        binding.layoutSharehaye07.setOnClickListener {
        }
        btnShowAll.setOnClickListener {
            val bundle =
                Bundle().apply { putBoolean("open_all_transactions_filter", true) }
            // The filter flag travels in the bundle given to the navigation action as
            // filterBundle.
            navigatePage(WalletDialogDirections.actionWalletFragmentToAllTransactionsFragment(filterBundle = bundle))
        }

        layoutMciCredit.setOnClickListener {
            navigatePage(WalletFragmentDirections.actionWalletFragmentToMciDialog())
        }

        transactionsAdapter = TransactionsAdapter(false) { pos, obj, _ -> }

        transactionsList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = transactionsAdapter
        }

        viewModel.apply {
            transactionsLive.observe(viewLifecycleOwner) { items ->
                val previousListItemsCount = transactionsAdapter?.itemCount!!
                // For example, 20 shown and 40 posted passes 20 to the adapter and keeps loading
                // on; 20 shown and 20 posted turns loading off.
                if (items.size == previousListItemsCount)
                    this@WalletFragment.viewModel.loadingTransactions.update(false)
                transactionsAdapter?.referenceData(items, previousListItemsCount)
            }
            // Logged once each time the view is created, not on every resume.
            logEvent("Wallet_Page")

            emptyEvent.observe(viewLifecycleOwner) {
                if (transactionsAdapter?.itemCount == 0) {
                    this@WalletFragment.viewModel.loadingTransactions.update(false)
                }
            }

            transactionStatus.observe(viewLifecycleOwner) { r ->
                when (r) {
                    is ApiResult.Failure -> {
                        // A failed status request only shows its error, and the status text view
                        // keeps its previous state.
                        r.appError.show(requireContext())
                    }
                    is ApiResult.Success -> {
                        val payload = r.data
                        // The text is a fixed label followed by the server's message. The view
                        // becomes visible only after a successful reply.
                        val status = "آخرین وضعیت درخواست: ${payload.message}"
                        appTextView3.text = status
                        appTextView3.visibility = View.VISIBLE
                    }
                }
            }

        }

    }

}
