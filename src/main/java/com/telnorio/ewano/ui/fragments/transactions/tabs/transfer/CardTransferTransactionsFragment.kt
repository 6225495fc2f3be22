/*
 * Shows paged card transfer history, with empty, error and retry views. onCreate restores the
 * callback from the view model and starts the fetch. The fetch's latest page data is replayed to
 * the collector that onViewCreated launches, which hands each page data to the list. A second
 * collector reads the list's refresh load state and picks one of four screen states for showState.
 * showState switches the views and reports loading to the container under TAG.
 */
package com.telnorio.ewano.ui.fragments.transactions.tabs.transfer

import androidx.paging.PagingData
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.qrscanner.ClickDispatcher
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.CallBacks
import com.telnorio.ewano.R
import com.telnorio.ewano.data.uiState.TransactionScreenState
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentTransactionsGeneralBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.transaction.adapter.LoadStateAdapter as LoadingStateAdapter
import app.cardtransfer.lambdas.CardTransferLambda
import app.ui.delegates.DelegateListAdapter
import app.ui.dialog.viewBinding

/**
 * One page of the transactions pager; it reports loading to the container through CallBacks
 * and shows paged card transfer history.
 */
@AndroidEntryPoint
class CardTransferTransactionsFragment() :
    Hilt_CardTransferTransactionsFragment(R.layout.fragment_transactions_general) {
    /**
     * Null on a framework-made instance until onCreate reads it from the view model. Every call
     * goes through ?., so with no callback the page reports nothing.
     */
    private var callBacks: CallBacks? = null
    /**
     * Its value is the class simple name, the same string that TransactionsFragment.setPageLoading
     * matches to set the card transfer flag.
     */
    private val TAG = CardTransferTransactionsFragment::class.java.simpleName
    private val binding by viewBinding(FragmentTransactionsGeneralBinding::bind)
    val viewModel by viewModels<CardTransferTransactionsFragmentVM>()
    /**
     * Empty means no type was passed, and onCreate then leaves the view model's type as it is.
     */
    var paymentType: String = ""
    /**
     * Lazy so the adapter is built once the fragment has a context, which its row delegate takes.
     */
    private val listLazy = lazy {
        // The list with its row delegate, as app.cardtransfer.lambdas.CardTransferLambda builds it.
        CardTransferLambda(this, 4)() as DelegateListAdapter
    }

    // The list under the name CardTransferLambda's retry kinds read.
    val listViewModel: DelegateListAdapter get() = listLazy.value
    /**
     * Footer adapter whose retry action retries the same paged list as the retry button.
     */
    private val adapter = lazy {
        LoadingStateAdapter {
            listLazy.value.retry()

        }
    }

    /**
     * Used when the container builds the page. The values live only in fields, so an instance made
     * through the no-arg constructor starts with callBacks null and paymentType empty.
     */
    constructor(callBacks: CallBacks, paymentType: String = "TRANSFER") : this() {
        this.callBacks = callBacks
        this.paymentType = paymentType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model keeps the callback when the fragment is recreated without arguments
        callBacks = callBacks ?: viewModel.callBacks
        // The callback is stored in the view model so it survives recreation, while paymentType is
        // taken from the fragment only when it was passed in.
        viewModel.callBacks = callBacks
        if (paymentType.isNotEmpty()) viewModel.paymentType.value = paymentType
        listLazy.value.z()
        listLazy.value.C(lifecycle, PagingData.empty())
        // Runs before any view exists, so loading starts once per fragment instance. A recreated
        // instance calls it again, and setData cancels the earlier fetch.
        viewModel.setData()
        trackScreen(TAG)

    }

    /**
     * Each state sets the whole group of views itself, so the result does not depend on the
     * previous state. Only Loading reports true; the other three report false so the container's
     * overlay clears.
     */
    fun showState(state: TransactionScreenState) {
        if (state == TransactionScreenState.Success) {
            callBacks?.setPageLoading(
                TAG,
                false
            )
            binding.noTransactionImg.makeGone()
            binding.noTransactionText.makeGone()
            binding.transactionsRv.makeVisible()
            binding.retryBtn.makeGone()
            binding.btnFilter.makeVisible()
        } else if (state == TransactionScreenState.NoTransaction) {
            // Empty result: the list, retry and filter are hidden, and the nothing-found animation
            // and text are shown.
            callBacks?.setPageLoading(TAG, false)
            binding.transactionsRv.makeGone()
            binding.retryBtn.makeGone()
            binding.btnFilter.makeGone()
            binding.noTransactionImg.setAnimation(R.raw.rec_nothing_found)
            binding.noTransactionImg.playAnimation()
            binding.noTransactionImg.makeVisible()
            binding.noTransactionText.text = getString(
                R.string.no_transaction
            )
            binding.noTransactionText.makeVisible()

        } else if (state == TransactionScreenState.Failed) {
            // Error: the retry button is the only action left visible, and the filter is hidden.
            callBacks?.setPageLoading(
                TAG,
                false
            )
            binding.transactionsRv.makeGone()
            binding.btnFilter.makeGone()
            binding.retryBtn.makeVisible()
            binding.noTransactionImg.setAnimation(R.raw.rec_error_disconnect)
            binding.noTransactionImg.playAnimation()
            binding.noTransactionImg.makeVisible()
            binding.noTransactionText.text = getString(
                R.string.error
            )
            binding.noTransactionText.makeVisible()
        } else if (state == TransactionScreenState.Loading) {
            callBacks?.setPageLoading(
                TAG,
                true
            )
            binding.transactionsRv.makeGone()
            binding.btnFilter.makeGone()
            binding.retryBtn.makeGone()
            binding.noTransactionImg.makeGone()
            binding.noTransactionText.makeGone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the nothing-found animation up front so the image has one before any state picks
        // its own.
        binding.noTransactionImg.setAnimation(R.raw.rec_nothing_found)
        binding.noTransactionImg.visibility = View.GONE
        binding.noTransactionText.visibility = View.GONE
        binding.btnFilter.visibility = View.GONE
        binding.retryBtn.setClickListener {
            listLazy.value.retry()
        }
        // The filter screen for card transfers (the dispatcher's kind 10; no filter sheet class is in the sources).
        binding.btnFilter.setOnClickListener(ClickDispatcher(this, 10))

        val dividerItemDecoration = DividerItemDecoration(
            requireContext(), DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(requireContext().getDrawable(R.drawable.line_divider)!!)

        binding.transactionsRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerItemDecoration)
            // The label is needed because inside run the bare name adapter means the
            // RecyclerView's own property, not the footer field.
            adapter = listLazy.value.D(
                this@CardTransferTransactionsFragment.adapter.value
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older page data when a newer one arrives. Because the
            // view model replays one value, a rebuilt view gets the latest page data at once.
            viewModel.eventsFlow.collectLatest {
                listLazy.value.C(viewLifecycleOwner.lifecycle, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the source's refresh state decides the screen state; append loads do not change
            // it.
            listLazy.value.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.source.refresh) {

                    is LoadState.Loading -> {
                        // Loading shows the loading state only when the list is empty. With rows
                        // present, for example 20 items during a refresh, the current views stay
                        // as they are.
                        when (listLazy.value.itemCount) {
                            0 -> {
                                showState(
                                    TransactionScreenState.Loading
                                )
                            }
                        }
                    }

                    is LoadState.NotLoading -> {
                        when (listLazy.value.itemCount) {
                            0 -> {
                                showState(
                                    TransactionScreenState.NoTransaction
                                )
                            }

                            else -> {
                                showState(
                                    TransactionScreenState.Success
                                )
                            }
                        }

                    }

                    is LoadState.Error -> {
                        // Error gives Failed whatever the item count, so any existing rows are
                        // hidden too.
                        showState(
                            TransactionScreenState.Failed
                        )

                    }
                }

            }
        }

    }
}
