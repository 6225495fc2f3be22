/*
 * Shows the installment list together with a page loader and a retry state. The RecyclerView gets
 * a delegate adapter that is built lazily, once for each fragment instance. Two coroutines on the
 * view's lifecycle run the installment collector and the server time collector, and each collector
 * receives the fragment itself, so both share its binding and its serverTime field. The retry
 * button hides the retry state and asks the view model to load the installments again.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentDetailEntity
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCreditInstallmentBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setLoadingClickCallback
import ui.installments.InstallmentBillAdapter
import app.credit.billdetail.CreditInstallmentLambda
import app.credit.billdetail.InstallmentCollectJob
import app.credit.billdetail.ServerTimeCollectJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreditInstallmentFragment : Hilt_CreditInstallmentFragment(R.layout.fragment_credit_installment) {

    private val TAG = "CreditInstallmentFragment"

    val binding by viewBinding(FragmentCreditInstallmentBinding::bind)

    val viewModel: CreditInstallmentViewModel by viewModels()

    /**
     * Null until a server time is stored through serverTimeEntity's setter.
     */
    var serverTime: AllTimeEntity? = null

    /** The server time under the name the split-out collectors use; empty strings until it arrives. */
    var serverTimeEntity: AllTimeEntity
        get() = serverTime ?: AllTimeEntity("", "", "")
        set(value) { serverTime = value }

    /** Shows or hides the page loader (the installment collectors' name for setProgressVisible). */
    fun setPageLoading(value: Boolean) = setProgressVisible(value)

    /** Shows or hides the retry state (the installment collectors' name for setRetryVisible). */
    fun setErrorVisible(value: Boolean) = setRetryVisible(value)

    var installmentAdapter: InstallmentBillAdapter?=null

    /**
     * Lazy, so one delegate adapter is built per fragment instance and reused when the view is
     * recreated; CreditInstallmentLambda 0 builds it.
     */
    val delegateAdapter: Lazy<Any> = lazy(CreditInstallmentLambda(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)
    }


    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the installments list
        binding.installmentRvRv.let {
            it.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            // The lazy value is typed Any, so it is cast here, and the builder has to produce a
            // DelegateAdapter or this line throws ClassCastException.
            it.adapter=delegateAdapter.value as DelegateAdapter
        }

        //with mock
        val list = ArrayList<InstallmentBillEntity>()
        for(i in 1..10 ){
            val item  =InstallmentBillEntity(
                id = i.toString(),
                amount = (2000*i).toLong(),
                installmentDetail = InstallmentDetailEntity()
            )
                list.add(item)
        }
        list.toString()
        //end mock
        binding.btnRetry.setLoadingClickCallback { setRetryVisible(false); viewModel.requestInstallments() }
        // Launched on the view lifecycle scope, so the collector is cancelled when the view is
        // destroyed and started again when the view is recreated, which stops it from touching a
        // stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            InstallmentCollectJob(this@CreditInstallmentFragment).run()
        }

        // Runs in its own coroutine, so waiting for the server time never holds up collecting the
        // installments.
        viewLifecycleOwner.lifecycleScope.launch {
            ServerTimeCollectJob(this@CreditInstallmentFragment).run()
        }

    }

    companion object {
        /**
         * Private extension in the companion, so callers outside this file go through
         * setPageLoading. It shows or hides only the loader overlay's root view.
         */
        private fun CreditInstallmentFragment.setProgressVisible(value: Boolean) {
            if (value) binding.pbLoading.root.makeVisible()
            else binding.pbLoading.root.makeGone()
        }



        /**
         * True hides the container and the list and shows the retry group, the button and the
         * message. False shows the container and the list again and hides the button and the
         * message.
         */
        fun CreditInstallmentFragment.setRetryVisible(value: Boolean) {
            if (value) {
                binding.container.isVisible = false
                binding.installmentRvRv.isVisible = false
                binding.clRetry.isVisible = true
                binding.btnRetry.isVisible = true
                binding.retryMessage.visibility = View.VISIBLE
            } else {
                binding.container.isVisible = true
                binding.installmentRvRv.isVisible = true
                binding.clRetry.isVisible = true
                binding.btnRetry.isVisible = false
                binding.retryMessage.visibility = View.GONE
            }
        }


    }



}
