/*
 * Shows the wallet's transactions as a paged, vertically scrolling list. onCreateView inflates the
 * binding, and onViewCreated then sets up collection of the view model's shared UiState flow and
 * builds the list. The adapter is wrapped with load-state header and footer adapters, and each
 * emitted UiState's PagingData is submitted to it. selectedPosition is public state that
 * updateDescription passes to the adapter to pick the row whose description changes.
 */
package com.sky.apps.ui.wallet.transactions.wallet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.FragmentWalletWalletTransactionsBinding
import unnamed.TransactionsLoadStateAdapter
import unnamed.WalletTransactionClickListener
import unnamed.WalletTransactionsAdapter
import unnamed.WalletTransactionsScrollListener

@AndroidEntryPoint
class WalletTransactionsWalletFragment : Hilt_WalletTransactionsWalletFragment() {
    private val tag = WalletTransactionsWalletFragment::class.java.simpleName

    private val viewModel: WalletTransactionsWalletFragmentVM by viewModels()

    private var binding: FragmentWalletWalletTransactionsBinding? = null

    private var adapter: WalletTransactionsAdapter? = null

    /**
     * Starts at RecyclerView.NO_POSITION (-1) until other code assigns a row index;
     * updateDescription forwards whatever value it holds at call time.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Does nothing while adapter is null, which is the case until initTransactionsList has run in
     * onViewCreated.
     */
    fun updateDescription(description: String) {
        Log.d(tag, "updateDescription: ")
        adapter?.setDescription(description, selectedPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")

        initObservers()
        // Runs after onCreateView, so binding is already set when initTransactionsList
        // dereferences it with non-null assertions.
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView: ")
        binding = FragmentWalletWalletTransactionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private fun initObservers() {
        Log.d(tag, "initObservers: ")
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collectUiState(
                viewLifecycleOwner,
            ) {}
        }
    }


    private fun initView() {
        Log.d(tag, "initView: ")
        initTransactionsList()
    }

    private fun initTransactionsList() {
        Log.d(tag, "initTransactionsList: ")
        adapter = WalletTransactionsAdapter(
            requireContext(),
            true,
            WalletTransactionClickListener(this@WalletTransactionsWalletFragment)
        )
        // The recycler gets the combined adapter with the header and footer, while the adapter
        // field keeps the inner one, because submitData and setDescription must reach the data
        // adapter.
        binding!!.recycler.adapter =
            adapter!!.withLoadStateHeaderAndFooter(TransactionsLoadStateAdapter(), TransactionsLoadStateAdapter())

        binding!!.recycler.layoutManager =
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )

        // Every UiState emitted after this collector subscribes replaces the list contents via
        // submitData.
        lifecycleScope.launch {
            viewModel.uiState
                .collectUiState { uiState ->
                    adapter?.submitData(
                        uiState.pagingData
                    )
                }
        }

        // The listener receives the fragment itself as its argument.
        binding!!.recycler.addOnScrollListener(WalletTransactionsScrollListener(this))

    }
}
