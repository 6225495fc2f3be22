/*
 * Lists bill statuses in a vertical RecyclerView and mirrors CreditBillStatusViewModel's state
 * onto the screen. Loading shows the spinner, Error shows the retry controls, and Success fills
 * the list. The retry button resets the screen to loading and asks the view model to reload
 * through mergeMidAndCreditBill, whose new states arrive through the same collector. The adapter
 * is created lazily, once per fragment instance, and is attached again each time the view is
 * created.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement

import app.credit.billstatus.BillStatusLambda
import app.ui.delegates.DelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCreditBillStatusBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CreditBillStatusFragment :
    Hilt_CreditBillStatusFragment(R.layout.fragment_credit_bill_status) {
    val TAG = CreditBillStatusFragment::class.java.simpleName

    /**
     * A constant -1, so position always returns -1.
     */
    private val selectedPosition = -1

    /** The selected position, as app.credit.billstatus.BillStatusCollector reads it. */
    val position get() = selectedPosition

    val binding by viewBinding(FragmentCreditBillStatusBinding::bind)



    val viewModel: CreditBillStatusViewModel by viewModels()

    val adapter by lazy {
        // The adapter is built by invoking the object that BillStatusLambda returns and casting
        // the result to DelegateAdapter.
        BillStatusLambda(this, 0)() as DelegateAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.billRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The qualified reference is needed because, inside apply, a bare adapter would mean
            // the RecyclerView's own property.
            adapter = this@CreditBillStatusFragment.adapter
        }


        // This resets the UI to loading, hides the retry button and message and requests the bills again.
        binding.btnRetry.setDebouncedClickListener {
            toggleLoading(true)
            updateRetryState(false)
            viewModel.mergeMidAndCreditBill()
        }

        // Each state sets both parts. Loading shows the spinner, Error shows the retry controls,
        // and any other state hides both; a Success also puts its bills in the list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // state is a StateFlow that starts at Loading and hands its current value to each new
            // collector, so the screen is updated after every restart.
            viewModel.state.collect { response ->
                toggleLoading(response is ResponseState.Loading)
                updateRetryState(response is ResponseState.Error)
                if (response is ResponseState.Success) adapter.setItems(response.data)
            }
        }



    }

    fun toggleLoading(isLoading: Boolean) {
        if (isLoading) binding.loading.root.makeVisible() else binding.loading.root.makeGone() }
    /**
     * With isRetry false the list is shown and the retry button and message are hidden, while
     * clRetry stays visible in both branches.
     */
    fun updateRetryState(isRetry: Boolean) {
        with(binding) {
            if (isRetry) {
                billRv.visibility = View.GONE
                clRetry.visibility = View.VISIBLE
                btnRetry.visibility = View.VISIBLE
                retryMessage.visibility = View.VISIBLE
            } else {
                billRv.visibility = View.VISIBLE
                clRetry.visibility = View.VISIBLE
                btnRetry.visibility = View.GONE
                retryMessage.visibility = View.GONE
            }
        }
    }
}
