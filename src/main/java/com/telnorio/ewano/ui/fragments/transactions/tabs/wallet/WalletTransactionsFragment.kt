/*
 * Shows one tab of wallet transactions as a paged list with a load-state footer, and switches
 * between the list, an empty view, an error view and a loading view. onCreate shares the CallBacks
 * with a view model scoped to the parent fragment, clears the adapter and starts the first load.
 * onViewCreated wires up the RecyclerView and feeds the view model's paging data into the adapter
 * while the view lives. setScreenState is the one place that toggles visibility and reports
 * loading on or off to the callbacks under TAG.
 */
package com.telnorio.ewano.ui.fragments.transactions.tabs.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.paging.PagingData
import app.qrscanner.ClickDispatcher
import app.helpers.makeGone
import app.helpers.makeVisible
import app.transaction.adapter.LoadStateAdapter
import app.ui.delegates.DelegateListAdapter
import wallet.lambdas.WalletTransactionsLambda
import wallet.lambdas.combinedStateCollector
import wallet.lambdas.eventCollector
import app.ui.dialog.viewBinding
import callbacks.CallBacks
import com.telnorio.ewano.R
import com.telnorio.ewano.data.uiState.TransactionScreenState
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentWalletTransactionsBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WalletTransactionsFragment() : Hilt_WalletTransactionsFragment(R.layout.fragment_wallet_transactions) {

    /**
     * Stays null when the system builds the fragment with the no-arg constructor; onCreate then
     * takes it from the view model.
     */
    private var callBacks: CallBacks? = null
    private var orderType: String? = null
    /** The container the tab reports its loading to (the dispatcher's kind 10 reads it). */
    val transactionsHost: g6.TransactionsHost? get() = callBacks

    /**
     * Both values live only in fields, not in the arguments bundle, so after recreation orderType
     * is null and callBacks must come from the view model.
     */
    constructor(callBacks: CallBacks, orderType: String? = null) : this() {
        this.callBacks = callBacks
        this.orderType = orderType
    }
    
    val TAG: String = "WalletTransactionsFragment"
    private val binding: FragmentWalletTransactionsBinding by viewBinding(FragmentWalletTransactionsBinding::bind)
    
    /**
     * Scoped to the parent fragment, so the view model and its callBacks outlive this fragment
     * while the parent lives.
     */
    val viewModel: WalletTransactionsFragmentVM by viewModels({ requireParentFragment() })
    /**
     * Lazy, so it is first built in onCreate, before any view exists.
     */
    val adapter: DelegateListAdapter by lazy { WalletTransactionsLambda(this, 4)() as DelegateListAdapter }
    private val loadStateAdapter: LoadStateAdapter by lazy { WalletTransactionsLambda(this, 2)() as LoadStateAdapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set callBacks from viewModel if not already set
        if (callBacks == null) {
            callBacks = viewModel.callBacks
        }
        // Written back so that a later recreated instance can recover the same callbacks.
        viewModel.callBacks = callBacks
        
        // Clear the list data
        adapter.attach(lifecycle, PagingData.empty<Any>())
        
        // Trigger initial load
        viewModel.loadInitial(orderType)
        trackScreen(TAG)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The animation is loaded and started but kept hidden until the empty or error state shows
        // it.
        binding.noTransactionImg.setAnimation(R.raw.data_not_found_animation)
        binding.noTransactionImg.playAnimation()
        binding.noTransactionImg.isVisible = false
        binding.noTransactionText.isVisible = false
        // Re-runs the failed page load through the adapter without creating a new fetch.
        binding.retryBtn.setClickListener {
            adapter.retry()
        }
        binding.btnFilter.setOnClickListener {
            // Attaching empty data first clears the old rows before the new results arrive.
            adapter.attach(viewLifecycleOwner.lifecycle, PagingData.empty<Any>())
            // Called without an argument, so the fetch sends an empty orderType whatever order
            // type the fragment was built with.
            viewModel.loadInitial()
            // Then the filter screen for the wallet's transactions (ClickDispatcher 11, as the card tab's kind 10).
            ClickDispatcher(this@WalletTransactionsFragment, 11).onClick(it)
        }

        // Divider decoration between the rows
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        // getDrawable can return null, in which case the decoration keeps its default divider.
        val marginDrawable = requireContext().getDrawable(R.drawable.divider_item)
        marginDrawable?.let { dividerItemDecoration.setDrawable(it) }

        binding.transactionsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerItemDecoration)
            // The footer adapter shows the paging load state, such as a spinner or an error, below
            // the last row.
            adapter = this@WalletTransactionsFragment.adapter.withFooter(loadStateAdapter)

        }

        // Submit loaded transactions to the list
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED; on restart the StateFlow re-emits
            // its latest value, so the adapter gets the current paging data again.
            viewModel.sharedScreenState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { pagingData ->
                    adapter.attach(viewLifecycleOwner.lifecycle, pagingData)
                }
        }
        
        // Screen states follow the list's load states (wallet.lambdas.combinedStateCollector).
        viewLifecycleOwner.lifecycleScope.launch { combinedStateCollector(this@WalletTransactionsFragment) }

        // A transaction's balances open its details sheet (wallet.lambdas.eventCollector).
        viewLifecycleOwner.lifecycleScope.launch { eventCollector(this@WalletTransactionsFragment) }
    }

    /**
     * Every branch first tells callBacks whether this tab is loading, then hides or shows the
     * views, so only one of the list, empty view or error view is visible.
     */
    fun setScreenState(state: TransactionScreenState) {
        when (state) {
            TransactionScreenState.Success -> {
                callBacks?.setPageLoading(TAG,false)
                binding.run {
                    transactionsRv.makeVisible()
                    noTransactionImg.makeGone()
                    noTransactionText.makeGone()
                    retryBtn.makeGone()
                    btnFilter.makeVisible()
                }
            }

            // The animation is set again because the Failed branch may have replaced it with the
            // error animation.
            TransactionScreenState.NoTransaction -> {
                callBacks?.setPageLoading(TAG,false)
                binding.run {
                    transactionsRv.makeGone()
                    retryBtn.makeGone()
                    btnFilter.makeGone()
                    noTransactionImg.setAnimation(R.raw.data_not_found_animation)
                    noTransactionImg.playAnimation()
                    noTransactionImg.makeVisible()

                    noTransactionText.text = getString(R.string.alert_text_no_transactions_found)
                    noTransactionText.makeVisible()
                }
            }

            // This is the only state that shows the retry button, and it hides the filter so a
            // reload goes through retry.
            TransactionScreenState.Failed -> {
                callBacks?.setPageLoading(TAG,false)
                
                binding.run {
                    transactionsRv.makeGone()
                    btnFilter.makeGone()
                    retryBtn.makeVisible()
                    noTransactionImg.setAnimation(R.raw.error_animation)
                    noTransactionImg.playAnimation()
                    noTransactionImg.makeVisible()
                    noTransactionText.text = getString(R.string.alert_text_error_in_getting_data)
                    noTransactionText.makeVisible()
                }
            }

            is TransactionScreenState.Loading -> {
                // Hides everything and reports loading as true, so the container's loading
                // indicator stands in for the list.
                callBacks?.setPageLoading(TAG,true)
                
                binding.run {
                    transactionsRv.makeGone()
                    btnFilter.makeGone()
                    retryBtn.makeGone()
                    noTransactionImg.makeGone()
                    noTransactionText.makeGone()
                }
            }
        }
    }
}
