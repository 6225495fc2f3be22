package com.telnorio.ewano.ui.fragments.credit.transactions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import addplate.ClickDispatcher
import app.transaction.adapter.LoadStateAdapter
import app.ui.delegates.DelegateListAdapter
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import credit.transactions.CreditTransactionsBinder
import credit.transactions.CreditTransactionsFragmentArgs
import credit.transactions.CreditTransactionsLambda
import credit.transactions.ViewModelFlowCollector
import credit.transactions.ViewModelStateCollector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The credit's transactions of a date range as a paged list (rows: CreditTransactionAdapter, a
 * click opens the receipt through CallbackDispatcher), with a not-found view for an empty range.
 */
@AndroidEntryPoint
class CreditTransactionsFragment : Hilt_CreditTransactionsFragment(R.layout.fragment_credit_transactions) {

    val binding by viewBinding(CreditTransactionsBinder)

    val viewModel: Lazy<CreditTransactionsViewModel> = viewModels()

    private val args: CreditTransactionsFragmentArgs by navArgs()

    private val adapter by lazy { CreditTransactionsLambda(this, 4).invoke() as DelegateListAdapter }

    /** The list's paging adapter: it takes the loaded pages and reports the load states. */
    fun presenter(): DelegateListAdapter = adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerProfile.setOnClickListener(ClickDispatcher(this, 4))
        binding.recyclerViewTransactions.adapter =
            ConcatAdapter(adapter, CreditTransactionsLambda(this, 1).invoke() as LoadStateAdapter)
        setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ViewModelFlowCollector(this@CreditTransactionsFragment).collect() }
                launch { ViewModelStateCollector(this@CreditTransactionsFragment).collect() }
            }
        }
        viewModel.value.getTransactions(args.startDate.orEmpty(), args.endDate.orEmpty())
    }

    fun setLoading(visible: Boolean) {
        binding.jsonVue.root.isVisible = visible
    }

    /** An empty finished first load shows the not-found animation and text instead of the list. */
    fun onLoadStates(states: CombinedLoadStates) {
        val empty = states.refresh is LoadState.NotLoading && adapter.itemCount == 0
        binding.lottieDataNotFound.isVisible = empty
        binding.lottieDataNotFoundText.isVisible = empty
        binding.recyclerViewTransactions.isVisible = !empty
        if (empty) binding.lottieDataNotFound.playAnimation()
    }
}
