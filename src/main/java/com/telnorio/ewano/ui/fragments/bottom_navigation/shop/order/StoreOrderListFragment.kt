/*
 * Shows the shop's paged order list with a load-state footer and a loading overlay. onCreate
 * resets the paging adapter and asks the view model for orders once per fragment instance.
 * onViewCreated sets up the header and the RecyclerView, then starts three collectors that reach
 * the adapter and the view model through getListAdapter and storeListViewModel. setLoading shows
 * or hides the loading layout.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.makeGone
import app.helpers.makeVisible
import app.transaction.adapter.LoadStateAdapter
import com.telnorio.ewano.databinding.FragmentStoreOrderListBinding
import app.ui.delegates.DelegateListAdapter
import app.ui.dialog.viewBinding
import shop.order.details.LoadingStateCollector
import shop.order.details.OrderFlowCollector
import shop.order.details.ShopOrderCollector
import shop.order.details.StoreOrderLambda
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StoreOrderListFragment : Hilt_StoreOrderListFragment(R.layout.fragment_store_order_list) {
    private val binding by viewBinding(FragmentStoreOrderListBinding::bind)
    private val viewModel by viewModels<StoreOrderViewModel>()
    var pendingState: LoadState? = null

    /**
     * Built lazily through StoreOrderLambda and cast to DelegateListAdapter, which throws if the
     * result has any other type.
     */
    private val orderListAdapter: DelegateListAdapter by lazy {
        StoreOrderLambda(this, 2)() as DelegateListAdapter
    }

    /**
     * A load-state adapter whose retry action retries the order list adapter's failed load.
     */
    val diffCallback by lazy {
        LoadStateAdapter {
            orderListAdapter.retry()
        }
    }

    private val adapter: DelegateListAdapter
        get() = orderListAdapter

    // The list adapter and the view model under the names the split-out order collectors read.
    fun getListAdapter(): DelegateListAdapter = adapter
    val storeListViewModel: StoreOrderViewModel get() = viewModel

    /**
     * Runs once per fragment instance, not once per view, so a view rebuilt from the back stack
     * does not request the orders again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderListAdapter.refresh()
        // Submitting empty PagingData tied to the fragment lifecycle makes the list start with no
        // rows.
        adapter.submitData(lifecycle, PagingData.empty())
        viewModel.getShopOrderList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.apply {
            titleText.text = getString(R.string.shop_order_list_title)
            val chevronColor = ContextCompat.getColor(requireContext(), R.color.mainColor)
            iconImage.apply {
                setColorFilter(chevronColor)
                setOnClickListener {
                    // navigateUp pops this screen off the navigation back stack.
                    binding.root.findNavController().navigateUp()
                }
            }

        }
        // The divider is prepared but never attached to the list
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the drawable resource cannot be loaded.
        divider.setDrawable(requireContext().getDrawable(R.drawable.bottom_sheet_divider_center)!!)

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The footer-wrapped adapter is what the RecyclerView shows; orderListAdapter alone would
            // show no load-state footer.
            adapter = orderListAdapter.withLoadStateFooter(diffCallback)
        }

        // The order pages, the loading view and the load errors, each through its own collector.
        viewLifecycleOwner.lifecycleScope.launch { OrderFlowCollector(this@StoreOrderListFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { LoadingStateCollector(this@StoreOrderListFragment)() }
        // These collectors run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed and started again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { ShopOrderCollector(this@StoreOrderListFragment)() }
    }

    /**
     * true makes the loading layout visible; false sets it to gone, so it takes no space in the
     * layout.
     */
    fun setLoading(isLoading: Boolean) {
        val loadingLayout = binding.loadingLayout.root
        if (isLoading) {
            loadingLayout.makeVisible()
        } else {
            loadingLayout.makeGone()
        }
    }
}
