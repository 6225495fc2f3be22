/*
 * Shows a paged list of wallet transactions: PagingData from the view model's uiState goes into
 * TransactionsListAdapter, and the adapter's own load states go to LoadHandling whenever
 * LoadPagingInfo says loading must be handled. onCreateView inflates the binding, then
 * onViewCreated calls setupPage, starts the uiState observer and builds the adapter and recycler.
 * Row clicks either open the description screen for that item or remember the spinner row in
 * selectedPosition, which updateDescription later uses to target that row.
 */
package com.sky.apps.ui.wallet.transactions.all

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FragmentWalletAllTransactionsBinding
import unnamed.FroGen
import unnamed.TransactionsListAdapter

@AndroidEntryPoint
class WalletTransactionsAllFragment : BaseFragment() {
    private val viewModel: WalletTransactionsAllFragmentVM by viewModels()
    /**
     * Assigned in onCreateView and read with !! afterwards, so every read here assumes the view
     * has been created.
     */
    private var binding: FragmentWalletAllTransactionsBinding? = null
    private var adapter: TransactionsListAdapter? = null
    private val tag = WalletTransactionsAllFragment::class.java.simpleName
    /**
     * -1 until a payWithSDKSpinner click is seen; updateDescription passes whatever value is held,
     * including -1.
     */
    private var selectedPosition = -1
    /**
     * Does nothing if called before initTransactionsList has created the adapter.
     */
    fun updateDescription(description: String) {
        Log.d(tag, "updateDescription: ")
        adapter?.updateDescription(description, selectedPosition)
    }

    override fun onResume() {
        super.onResume()
        resumePage(tag, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView: ")
        binding = FragmentWalletAllTransactionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        setupPage(pagePrefix + tag)
        initObservers()
        initView()
    }

    private fun initObservers() {
        Log.d(tag, "initObservers: ")
        // The block waits until the view lifecycle reaches STARTED, which is after onViewCreated
        // returns, so initView has assigned adapter by the time uiState is collected.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeViewModel()
        }
    }

    private suspend fun observeViewModel() {
        // collectLatest cancels a submitData call still suspended on older paging data when a new
        // UiState arrives.
        viewModel.uiState.collectLatest { uiState ->
            adapter?.submitData(uiState.pagingData)
        }
    }

    private fun initView() {
        Log.d(tag, "initView: ")
        initTransactionsList()
    }

    private fun initTransactionsList() {
        Log.d(tag, "initTransactionsList: ")
        adapter = TransactionsListAdapter(
            requireContext(),
            paymentIcon = true,
            onItemClickListener = object : TransactionsListAdapter.IOnItemClickListener {
                override fun onItemClick(
                    position: Int, item: WalletTransactionEntity, view: View?
                ) {
                    Log.e(
                        tag,
                        "onClick: item related to position $position  is ${item.trackId}"
                    )
                    Log.e(tag, "isExpanded: is${item.isExpanded}")
                    view?.let {
                        when (it.id) {
                            // A click on the expandable group opens the description screen,
                            // passing the clicked item as the navigation argument.
                            R.id.expandableGroup -> this@WalletTransactionsAllFragment.need_medic_nav.navigateWithAnim(
                                R.id.walletTransactionsAllFragment_to_walletTransactionDescFragment,
                                WalletTransactionsDescFragmentArgs(item).toBundle()
                            )

                            R.id.payWithSDKSpinner -> {
                                Log.e(tag, "payWithSDKSpinner: item $item pos $position")

                                // Only spinner clicks change selectedPosition; clicking the same
                                // row again leaves it unchanged.
                                if (position != selectedPosition) {
                                    selectedPosition = position
                                }
                            }
                        }
                    }
                }
            })
        val recycler = binding!!.recycler
        // The recycler gets a concatenated adapter with load-state rows above and below the list,
        // while the itemCount checks below read the inner adapter and so count only transactions.
        recycler.adapter = adapter!!.withLoadStateHeaderAndFooter(FroGen(), FroGen())
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPagingData()
        }
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    pull.collapse()
            }
        })
    }

    private suspend fun collectPagingData() {
        val TAG = "adapter"
        // Each new CombinedLoadStates cancels handling of the previous one still in progress.
        adapter!!.loadStateFlow.collectLatest { loadStates ->
            Log.d(TAG, "collectPagingData: mustLoading")
            Log.d(
                TAG,
                "collectPagingData: " + loadStates.toString() + ", ${adapter!!.itemCount}, ${LoadPagingInfo().check(adapter!!.itemCount)}"
            )

            try {
                // Handling runs only when LoadPagingInfo, checked against the current item count,
                // reports mustLoading; otherwise the new load state is just logged.
                if (LoadPagingInfo().check(adapter!!.itemCount).mustLoading) {
                    Log.d(TAG, "collectPagingData: for loading $loadStates")
                    LoadPagingInfo().check(adapter!!.itemCount).loadStateMap =
                        loadStates.refresh.toString()
                    // Only the refresh part of the load states is passed on, together with the
                    // recycler, this fragment and retry as the callback; no loading recycler or
                    // peek text is given.
                    LoadHandling().handleAdapter(
                        data_recycler = binding!!.recycler,
                        context = this@WalletTransactionsAllFragment,
                        adapter = adapter!!,
                        loadState_refresh = loadStates.refresh,
                        retryFun = this@WalletTransactionsAllFragment::retry,
                        loading_recycler = null,
                        peekLoadStateText = null,
                        errorHidden = ERROR_HIDDEN,
                        errorGone = ERROR_GONE,
                    )
                    Log.d(TAG, "collectPagingData: posted")
                }
            } catch (err: Exception) {
                Log.e(tag, "collectPagingData: ", err)
            }
        }
    }
}
