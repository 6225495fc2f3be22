/*
 * Shows payment transactions in a paged RecyclerView with load-state header and footer rows, and
 * lets the host overwrite the description of the selected item. onViewCreated starts a UI-state
 * collector, then builds the adapter and starts loading; both coroutines run in the view's
 * lifecycleScope. The adapter exists only after initTransactionsList, so description updates that
 * arrive earlier are dropped.
 */
package com.sky.apps.ui.wallet.transactions.payment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.LoadTransactions
import unnamed.ObserveUiState
import unnamed.PagingScrollListener
import unnamed.PaymentTransactionsAdapter
import unnamed.PaymentTransactionsBinding
import unnamed.TransactionItemListener
import unnamed.TransactionsLoadStateAdapter

@AndroidEntryPoint
class PaymentTransactionsFragment : BaseFragment() {

    private val tag = PaymentTransactionsFragment::class.java.simpleName
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var binding: PaymentTransactionsBinding? = null

    private val viewModel: PaymentTransactionsViewModel by viewModels()
    /**
     * Stays null until initTransactionsList runs; updateDescription uses ?. so it does nothing
     * before that.
     */
    private var adapter: PaymentTransactionsAdapter? = null

    private var isLoading = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated: ")

        // The collector is started before the adapter is created by initView.
        initObservers()
        initView()
    }

    private fun initObservers() {
        Log.d(tag, "initObservers: ")
        viewLifecycleOwner.lifecycleScope.i(ObserveUiState(this, null))
    }

    private fun initView() {
        Log.d(tag, "initView: ")
        initTransactionsList()
    }

    /**
     * Starts at -1, and updateDescription forwards it unchanged, so the adapter receives -1 until
     * a position has been stored here.
     */
    private var selectedPosition = -1

    fun updateDescription(description: String) {
        Log.d(tag, "updateDescription: ")
        adapter?.apply {
            val position = selectedPosition
            updateItemDescription(position, description)
        }
    }

    private fun initTransactionsList() {
        Log.d(tag, "initTransactionsList: ")
        adapter = PaymentTransactionsAdapter(
            requireContext(),
            true,
            TransactionItemListener(this)
        )

        // The recycler gets the wrapping adapter that withLoadStateHeaderAndFooter returns, while
        // the field keeps the inner paging adapter that updateDescription talks to.
        binding!!.recycler.adapter = adapter!!
            .withLoadStateHeaderAndFooter(
                header = TransactionsLoadStateAdapter(),
                footer = TransactionsLoadStateAdapter()
            )
        binding!!.recycler.layoutManager = LinearLayoutManager(requireActivity())

        // Runs in the view's lifecycleScope, so loading is cancelled when the view is
        // destroyed and restarted when it is recreated.
        viewLifecycleOwner.lifecycleScope.launch(block = LoadTransactions(this, null))

        binding!!.recycler.addOnScrollListener(
            PagingScrollListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView: ")
        binding = PaymentTransactionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field is kept; initTransactionsList replaces it when the view is recreated.
        binding = null
    }
}
