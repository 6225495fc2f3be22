/*
 * Pays for the car price request as soon as the view is created, using the submitted request and
 * balances from the navigation arguments. The screen then follows the view model's PayCarPrice
 * events. On success it fills the invoice with the payment id, the amount and the expert price
 * range and switches the card from the pay view to the invoice view. Errors appear as snackbars,
 * and states that need an account, balances or a bank gateway navigate to those screens. Share
 * captures the invoice scroll view, and every back action leaves the screen.
 */
package com.telnorio.ewano.ui.fragments.car_price

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.carprice.VehiclePriceInvoiceFragmentArgs
import app.helpers.makeGone as gone
import app.helpers.setDebouncedClickListener
import app.helpers.makeVisible as visible
import com.telnorio.ewano.databinding.FragmentVehiclePriceInvoiceBinding
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import androidx.navigation.NavDirections
import kotlinx.coroutines.launch

class VehiclePriceInvoiceFragment : BaseFragment(R.layout.fragment_vehicle_price_invoice) {

    val binding by viewBinding(FragmentVehiclePriceInvoiceBinding::bind)
    val viewModel: VehiclePriceInvoiceViewModel by viewModels()
    private val backPressCallback = BackPressHandler()
    val sharedViewModel: VehiclePriceInvoiceFragmentArgs by navArgs()
    lateinit var navigationItem: NavDirections
    /**
     * Only paySuccess assigns it.
     */
    private var invoiceId: String = ""
    /** The paid amount and the payment's id of the submitted request, as the body reads them (from the view model). */
    private val SubmitCarPriceRequestBody.total get() = viewModel.wage
    private val SubmitCarPriceRequestBody.paymentId get() = viewModel.paymentId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backPressCallback.register(activity, lifecycle) { backToHome() }
        binding.btnBackToHome.setDebouncedClickListener {
            backToHome()
        }
        binding.btnBackToHome2.setDebouncedClickListener {
            backToHome()
        }

        binding.btnShare.setDebouncedClickListener {
            binding.includeInvoice.nsInvoice.apply {
                // The loading state stays on until the capture and share callback runs.
                setLoading(true)
                captureAndShareScrollView(capturePartialScreenShot = true) {
                    setLoading(false)
                }
            }
        }
        setLoading(true)

        // The balances array is copied into an ArrayList for the confirm request body.
        viewModel.payCarPrice(
            sharedViewModel.submitModel,
            ConfirmCarPriceRequestBody(sharedViewModel.balances.toCollection(ArrayList()))
        )
        viewLifecycleOwner.lifecycleScope.launch {
                viewModel.flowHolder.collector {
                    when (this) {
                        is VehiclePriceInvoiceEventType.PayCarPrice -> {
                            // Loading is cleared for every event and then turned on again only in
                            // the Loading state, so no other state leaves the overlay showing.
                            setLoading(false)
                            when (this.submitModel) {
                                is SubmitCarPriceUIState.Loading -> {
                                    setLoading(true)
                                }

                                is SubmitCarPriceUIState.Error -> {
                                    // Each message gets its own snackbar, one after another.
                                    this.submitModel.messages.forEach {
                                        requireActivity().showSnackBar(it)
                                    }
                                }

                                is SubmitCarPriceUIState.SubmitSuccess -> {
                                        // The text is built from the cadoPay_last_amount template:
                                        // the total converted with toLong and given separators,
                                        // the rial label, then the returned payId.
                                        binding.includeInvoice.tvPaymentId.text = String.format(
                                            getString(R.string.cadoPay_last_amount),
                                            sharedViewModel.submitModel.total.toLong().withSeparator(),
                                            requireActivity().getString(R.string.rial),
                                            this.submitModel.submitCarPrice.payId
                                            )
                                        // The expert price and its range.
                                        this.submitModel.price?.let { binding.includeInvoice.tvInvoiceAmount.text = getString(R.string.car_price_expert_price, it.expertisePrice.withSeparator(), it.lowExpertisePrice.withSeparator(), it.highExpertisePrice.withSeparator(), getString(R.string.rial)) }
                                        paySuccess()
                                }

                                is SubmitCarPriceUIState.NEED_ACCOUNT -> navigateTo(VehiclePriceInvoiceAction())
                                is SubmitCarPriceUIState.NEED_BALANCES -> navigateTo(VehiclePriceInvoiceAction())
                                is SubmitCarPriceUIState.NEED_IPG -> {
                                    // The gateway invoice carries the total and the CARPRICE type,
                                    // with payId replaced by "" when it is null, together with the
                                    // payment elements returned by the server.
                                    val action = VehicleIpgAction(
                                        InvoiceEntity(
                                        sharedViewModel.submitModel.total, InvoiceNameType.CARPRICE, this.submitModel.submitCarPrice.payId ?: "",
                                        ), this.submitModel.data.paymentElements, false)
                                    navigateTo(action)
                                }

                                // With no state, the overlay stays hidden because it was already
                                // cleared above.
                                null -> {}
                            }
                        }
                    }
                }
        }

    }

    /**
     * This runs in the fragment's own lifecycle scope, not the view's. Both buttons and the system
     * back press go through it.
     */
    private fun backToHome() {
        lifecycleScope.launch {
            navigateBack()
        }
    }

    /**
     * Switches the pay card to the invoice view and hides the loading overlay.
     */
    private fun paySuccess() {
        binding.includeInvoice.llContainer.visible()
        binding.loading.root.gone()
        binding.payCard.payView.gone()
        binding.payCard.invoiceView.visible()
        invoiceId = sharedViewModel.submitModel.paymentId ?:""

    }


    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.root.visible()
        } else {
            binding.loading.root.gone()
        }
    }
}
