/*
 * Shows the transactions that match a filter passed in navigation arguments as JSON, either card
 * transfers or wallet transactions, chosen by the transactionType argument. onCreate decodes the
 * filter into the view model's filterMap and starts the matching load with request parameters
 * built from it. onViewCreated attaches the matching paged list to the RecyclerView and forwards
 * each PagingData the view model publishes in orderTypeHolder. Screen states come from the view
 * model's event flows and from the list's load states, and setScreenState maps each one to a fixed
 * set of shown and hidden views. A transactionType other than "CARD" or "WALLET" starts no load
 * and attaches no adapter.
 */
package com.telnorio.ewano.ui.fragments.transactions

import androidx.paging.PagingData
import app.ui.delegates.DelegateListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.FilterCategory
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FilterResultBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import transactions.filterresult.FilterResultStateUpdater
import transactions.filterresult.TransactionStateMapper
import app.transaction.adapter.LoadStateAdapter as TransactionLoadStateAdapter
import transactions.filterresult.FilterResultFragmentArgs
import transactions.filterresult.FilterResultLambda
import transactions.FilterResultFragmentDirections
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible

@AndroidEntryPoint
class FilterResultFragment : Hilt_FilterResultFragment(R.layout.filter_result) {

    private val TAG: String? = FilterResultFragment::class.simpleName

    private val navArgs: FilterResultFragmentArgs by navArgs()
    private val binding by viewBinding(FilterResultBinding::bind)
    val viewModel: FilterResultViewModel by viewModels()
    // The lists with their row delegates, as transactions.filterresult.FilterResultLambda builds them
    // (kind 2: card transfers, its last kind: wallet transactions).
    private val walletAdapter by lazy {
        FilterResultLambda(this, 8)() as DelegateListAdapter
    }
    /**
     * Lazy like walletAdapter, so it is built on first use; onViewCreated combines it with the
     * wallet list, and its retry callback reaches the same walletAdapter instance.
     */
    private val walletLoadState by lazy { TransactionLoadStateAdapter { walletAdapter.retry() } }
    private val cardAdapter by lazy { FilterResultLambda(this, 2)() as DelegateListAdapter }
    private val cardLoadState by lazy { TransactionLoadStateAdapter { cardAdapter.retry() } }

    // The lists and arguments under the names FilterResultLambda reads.
    val walletTransactionsAdapter: DelegateListAdapter get() = walletAdapter
    val cardTransactionsAdapter: DelegateListAdapter get() = cardAdapter
    val args: FilterResultFragmentArgs get() = navArgs
    /** The list of this screen's transaction type, whose load states give the screen's state (FilterResultStateUpdater). */
    val transactionsAdapter: DelegateListAdapter get() = if (navArgs.transactionType == "CARD") cardAdapter else walletAdapter

    /**
     * Runs once per fragment instance, not once per view, so the load starts only once even when
     * the view is recreated from the back stack. filterMap must be assigned before the parameter
     * maps below read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val gson = Gson()
        val filterJson = navArgs.filterMap
        val type = object : TypeToken<Map<FilterCategory, List<String>>>() {}.type
        // filterMap is JSON of a map from FilterCategory to lists of values, and Gson matches the
        // keys to the enum constants by name. Malformed JSON makes fromJson throw, and the
        // fragment then fails to create.
        val filterMap: Map<FilterCategory, List<String>> = gson.fromJson(filterJson, type)
        viewModel.filterMap = filterMap

        when (navArgs.transactionType) {
            "CARD" -> {
                cardAdapter.z()
                cardAdapter.C(lifecycle, PagingData.empty())
            }
            "WALLET" -> {
                walletAdapter.z()
                walletAdapter.C(lifecycle, PagingData.empty())
            }
        }

        // Dates use the last non-empty value; empty parameters are dropped before the request
        when (navArgs.transactionType) {
            "CARD" -> {
                // For example, STATUS ["A", "B C"] joins to "A, B C" and becomes "A,B C" with
                // spaces removed, which gives "A,BC". The removal also strips spaces inside
                // values. START_DATE ["x", "y", ""] sends "y". A missing category yields "", and
                // the final filter drops that key from the request.
                viewModel.cardFilterTransactionsCollector(
                    params = hashMapOf<String, String>().apply {
                        put("size", "20")
                        put("from", viewModel.filterMap[FilterCategory.START_DATE]?.lastOrNull { it.isNotEmpty() } ?: "")
                        put("to", viewModel.filterMap[FilterCategory.END_DATE]?.lastOrNull { it.isNotEmpty() } ?: "")
                        put("paymentType", viewModel.paymentType.value)
                        put("start", "0")
                        put(
                            "status", viewModel.filterMap[FilterCategory.STATUS]?.joinToString()
                                ?.replace(" ", "") ?: ""
                        )
                    }.filter { it.value.toString().isNotEmpty() }
                )
            }
            "WALLET" -> {
                // Same paging (start 0, size 20) as the card request. This one has no paymentType,
                // and TYPE values become orderType, joined without spaces like status.
                viewModel.walletFilterTransactionsCollector(
                    params = hashMapOf<String, String>().apply {
                        put("from", viewModel.filterMap[FilterCategory.START_DATE]?.lastOrNull { it.isNotEmpty() } ?: "")
                        put("to", viewModel.filterMap[FilterCategory.END_DATE]?.lastOrNull { it.isNotEmpty() } ?: "")
                        put("orderType",viewModel.filterMap[FilterCategory.TYPE]?.joinToString()?.replace(" ", "") ?: "")
                        put("size", "20")
                        put("start", "0")
                        put(
                            "status", viewModel.filterMap[FilterCategory.STATUS]?.joinToString()
                                ?.replace(" ", "") ?: ""
                        )
                    }.filter { it.value.toString().isNotEmpty() }
                )
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the unchanged filter JSON and transaction type back to the filter screen, so that
        // screen gets the same arguments this one received.
        binding.btnEditFilter.setOnClickListener {
            val action =
                FilterResultFragmentDirections.actionTransactionResultFragmentToTransactionFilterFragment(
                    filterMap = navArgs.filterMap,
                    transactionType = navArgs.transactionType
                )
            findNavController().navigate(action)
        }
        binding.btnDeleteFilter.setOnClickListener {
            findNavController().navigate(R.id.action_filterResultFragment_to_homeFragment)
        }
        // Retries only the list of this screen's type. Any other type makes the button do nothing.
        binding.retryBtn.setClickListener {
            when (navArgs.transactionType) {
                "CARD" -> {
                    cardAdapter.retry()
                }
                "WALLET" -> {
                    walletAdapter.retry()

                }
            }
        }
        binding.ivBack.setOnClickListener {
            findNavController().navigate(R.id.action_filterResultFragment_to_navigation_transaction)
        }
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        requireContext().getDrawable(R.drawable.filter_ic)?.let { divider.setDrawable(it) }
        when (navArgs.transactionType) {
            "CARD" -> {
                // apply returns the RecyclerView itself, so the adapter is assigned to the same
                // view after its vertical layout manager. The value D builds from the list and its
                // load-state adapter becomes the RecyclerView's adapter.
                binding.rvTransaction.apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                }.adapter = cardAdapter.D(cardLoadState)

            }
            "WALLET" -> {
                binding.rvTransaction.apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                }.adapter = walletAdapter.D(walletLoadState)

            }
        }

        // orderTypeHolder is a StateFlow, so each new view first receives the current PagingData,
        // including pages loaded before the view was recreated. collectLatest drops an unfinished
        // hand-off when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orderTypeHolder.collectLatest {
                if (navArgs.transactionType == "CARD") {
                    cardAdapter.C(viewLifecycleOwner.lifecycle, it)
                }
            }
        }

        // Both collectors read the same flow, and each forwards only for its own type, so only one
        // list ever receives pages.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orderTypeHolder.collectLatest {
                if (navArgs.transactionType == "WALLET") {
                    walletAdapter.C(viewLifecycleOwner.lifecycle, it)
                }
            }
        }

        // Only the card load emits into events. Its replay of one gives a recreated view the last
        // card state at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsHolder.collectLatest { setScreenState(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // searchEvents has no replay, so only wallet states emitted while this view is
            // collecting reach setScreenState.
            viewModel.searchEventsHolder.collectLatest { setScreenState(it) }
        }

        // The list's load states set the screen's state: loading, results, none found or failed. Started after the
        // view model's request states: started before them, the request's Loading reached the screen after the list's
        // outcome and left the loading overlay over the rows.
        viewLifecycleOwner.lifecycleScope.launch {
            // primaryMapper picks the value that is compared between successive load states.
            // Updates with an equal value are dropped, so FilterResultStateUpdater runs only when
            // that value changes.
            transactionsAdapter.loadStateFlow.distinctUntilChangedBy(TransactionStateMapper.primaryMapper).collectLatest(FilterResultStateUpdater(this@FilterResultFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // An empty search text is skipped, so it never clears the message. A later
            // NoTransaction or Failed state writes over the text set here.
            viewModel.searchText.collectLatest {
                if (it.isNotEmpty()) {
                    binding.noTransactionText.text = it
                }
            }
        }
    }

    /**
     * Shows or hides the whole overlay view. The other views are left to setScreenState.
     */
    fun toggleLoading(loading: Boolean) {
        when {
            loading -> binding.loadingOverlay.root.makeVisible()
            else -> binding.loadingOverlay.root.makeGone()
        }
    }

    /**
     * Each branch sets the same eight views, so the result doesn't depend on the state shown
     * before. Success and NoTransaction keep the edit and clear filter buttons, Failed swaps them
     * for back and retry, and Loading shows only the overlay. Any other value leaves every view as
     * it is.
     */
    fun setScreenState(state: TransactionScreenState) {
        when {
            state == TransactionScreenState.Success -> {
                toggleLoading(false)
                binding.rvTransaction.makeVisible()
                binding.retryBtn.makeGone()
                binding.ivBack.makeGone()
                binding.btnDeleteFilter.makeVisible()
                binding.btnEditFilter.makeVisible()
                binding.noTransactionImg.makeGone()
                binding.noTransactionText.makeGone()
            }
            state == TransactionScreenState.NoTransaction -> {
                toggleLoading(false)
                binding.rvTransaction.makeGone()
                binding.retryBtn.makeGone()
                binding.ivBack.makeGone()
                binding.btnDeleteFilter.makeVisible()
                binding.btnEditFilter.makeVisible()
                binding.noTransactionImg.apply {
                    setAnimation(R.raw.no_txn_ani)
                    playAnimation()
                    makeVisible()
                }
                binding.noTransactionText.apply {
                    text = getString(R.string.filter_txn_not_found)
                    makeVisible()
                }
            }
            state == TransactionScreenState.Failed -> {
                toggleLoading(false)
                binding.rvTransaction.makeGone()
                binding.ivBack.makeVisible()
                binding.retryBtn.makeVisible()
                binding.btnDeleteFilter.makeGone()
                binding.btnEditFilter.makeGone()
                binding.noTransactionImg.apply {
                    setAnimation(R.raw.server_error)
                    playAnimation()
                    makeVisible()
                }
                binding.noTransactionText.apply {
                    text = getString(R.string.txn_loading_error)
                    makeVisible()
                }
            }
            state == TransactionScreenState.Loading -> {
                toggleLoading(true)
                binding.rvTransaction.makeGone()
                binding.ivBack.makeGone()
                binding.retryBtn.makeGone()
                binding.btnDeleteFilter.makeGone()
                binding.btnEditFilter.makeGone()
                binding.noTransactionImg.makeGone()
                binding.noTransactionText.makeGone()
            }
        }

    }
}
