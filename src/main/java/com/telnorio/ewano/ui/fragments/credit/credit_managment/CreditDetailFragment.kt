package com.telnorio.ewano.ui.fragments.credit.credit_managment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.credit.detail.CreditDetailBinder
import app.credit.detail.CreditDetailCallback
import app.credit.detail.DetailHistoryFlowCollector
import app.credit.detail.DetailStatusFlowCollector
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Credit detail: the rows of the credit's services (CreditDetailDelegate, a click goes to
 * ReceiverDispatchFunction's credit detail branch) and the dialogs of the cancel and SIM status
 * requests.
 */
@AndroidEntryPoint
class CreditDetailFragment : Hilt_CreditDetailFragment(R.layout.fragment_credit_detail) {

    val binding by viewBinding(CreditDetailBinder)

    val viewModelDelegate: Lazy<CreditDetailFragmentViewModel> = viewModels()

    val viewModel: CreditDetailFragmentViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = CreditDetailCallback(this, 0).invoke() as RecyclerView.Adapter<*>
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { DetailStatusFlowCollector() }
                launch { DetailHistoryFlowCollector() }
            }
        }
    }

    /** Shows the loading overlay while a request of this screen runs. */
    fun setLoading(visible: Boolean) {
        binding.loading.root.isVisible = visible
    }

    /** The user accepted the dialog that ends the credit's cancellation: the screen closes. */
    fun onConfirmed() {
        CreditDetailCallback(this, 1).invoke()
    }
}
