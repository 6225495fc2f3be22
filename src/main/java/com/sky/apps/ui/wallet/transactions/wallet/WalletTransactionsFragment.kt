/*
 * Shows the wallet's transactions as a paged list in a RecyclerView. onViewCreated first starts
 * collecting the view model's state and then builds the adapter and list, and each state's paging
 * data is handed to that adapter. The collection waits for the view lifecycle to reach STARTED,
 * which comes after onViewCreated, so the adapter made in initView exists when the first state is
 * submitted. The adapter's refresh load state drives a loader and an error text, while header and
 * footer adapters show load state at the list ends.
 */
package com.sky.apps.ui.wallet.transactions.wallet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.PagingLoadStateAdapter
import unnamed.PagingScrollListener
import unnamed.TransactionClickListener
import unnamed.WalletTransactionsAdapter
import unnamed.WalletTransactionsBinding

@AndroidEntryPoint
class WalletTransactionsFragment : Hilt_WalletTransactionsFragment() {
    private val logTag = WalletTransactionsFragment::class.java.simpleName

    /**
     * Nullable binding that is set in onCreateView and read with !! from then on.
     */
    private var binding: WalletTransactionsBinding? = null
    private val viewModel: WalletTransactionsViewModel by viewModels()

    private var adapter: WalletTransactionsAdapter? = null
    private var pendingRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Log.d(logTag, "onCreateView: ")

        binding =
            WalletTransactionsBinding.inflate(
                inflater, container,
                false
            )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated: ")

        initObservers()

        initView()
    }

    private fun loadTransactions() {

        Log.d(logTag, "initTransactionsList: ")

        adapter = WalletTransactionsAdapter(
            context = requireContext(),
            onTransactionClick = TransactionClickListener(this@WalletTransactionsFragment),
            isWalletTransaction = true
        )

        binding!!.recycler.apply {
            // The RecyclerView gets the concatenated adapter, but the field keeps the inner paging
            // adapter, because that is the one that takes submitData and exposes loadStateFlow.
            adapter = this@WalletTransactionsFragment.adapter!!.withLoadStateHeaderAndFooter(
                header = PagingLoadStateAdapter(),
                footer = PagingLoadStateAdapter()
            )
            layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

            // shows the loader or the error text while the first page is being loaded
            viewLifecycleOwner.lifecycleScope.launch {
                // Only the refresh state is read, so the loader and error text cover the first
                // load; append and prepend states show in the footer and header adapters instead.
                this@WalletTransactionsFragment.adapter!!.loadStateFlow.collectLatest { loadStates ->
                    val refresh = loadStates.refresh
                    // Safe calls let a late emission pass without effect if binding is null.
                    binding?.loading?.visibility =
                        if (refresh is LoadState.Loading) View.VISIBLE else View.GONE
                    binding?.errorText?.visibility =
                        if (refresh is LoadState.Error) View.VISIBLE else View.GONE
                }
            }

            addOnScrollListener(
                PagingScrollListener(this@WalletTransactionsFragment)
            )
        }
    }

    private fun initObservers() {

        Log.d(logTag, "initObservers: ")

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // submitData suspends while its data generation is live, so collectLatest cancels the
            // previous submission when a new state arrives, and the new paging data can replace
            // the old.
            viewModel.state.collectLatest { state ->
                adapter?.submitData(state.pagingData)
            }
        }
    }

    fun updateDescription(description: String) {
        Log.d(logTag, "updateDescription: ")
        // Does nothing if adapter is still null, which is the case before initView has run.
        adapter?.updateDescription(currentPos, description)
    }

    private var currentPos = -1


    private fun initView() {
        Log.d(logTag, "initView: ")

        // This is the only call that builds the adapter and sets up the list.
        loadTransactions()
    }
}
