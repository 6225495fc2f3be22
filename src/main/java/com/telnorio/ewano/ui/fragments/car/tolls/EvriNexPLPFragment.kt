/*
 * Shows the toll payment for one plate: the plate and its name, the amount owed and a pay button,
 * or a debt-free layout when the amount is "0". Plate and amount move from the navigation
 * arguments into the view model. updateSummary redraws from the view model's amount on every
 * summary emission, and every payment code ends the pay button's loading. The payment confirmation
 * and the return from the payment step arrive as fragment results, while two state collectors run
 * alongside. When opened with a gateway payment model, the screen restores the plate and amount
 * from the model's JSON and, only on a first creation, either submits the paid tolls or opens the
 * invoice.
 */
package com.telnorio.ewano.ui.fragments.car.tolls

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.evrinex.EvriNexPLPFragmentArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivityViewModel
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.FreewayTollsDetailsObjectModel
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson
import app.ui.dialog.BackPressHandler
import app.ui.dialog.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCarTollPurchasePlpBinding
import app.helpers.formatWithThousandsSeparators
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import app.navigation.NavControllerHelper
import app.evrinex.EvriNexPLPActions
import app.evrinex.EvriNexPaymentResultListener
import app.evrinex.EvriNexPLPStateCollectorContinuation
import app.evrinex.EvriNexStateCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EvriNexPLPFragment : Hilt_EvriNexPLPFragment(R.layout.fragment_car_toll_purchase_plp) {

    val backCallback = BackPressHandler()
    private val tag = EvriNexPLPFragment::class.java.simpleName
    /** The tag the split-out callbacks (EvriNexPaymentResultListener) log under. */
    val screenTag get() = tag
    val binding by viewBinding(FragmentCarTollPurchasePlpBinding::bind)
    val viewModel by viewModels<EvriNexPLPVM>()
    /** The activity's view model; its loadingState drives the activity's loading frame (EvriNexPLPStateCollector). */
    val sharedViewModel: MainActivityViewModel by activityViewModels()
    private val navArgs by navArgs<EvriNexPLPFragmentArgs>()
    /**
     * Marks that the gateway result has been acted on. It is written to the saved state so a
     * recreated fragment can restore it.
     */
    private var paymentHandled = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("paymentHandled", paymentHandled)
    }

    private fun bindVehiclePlate() {
        binding.vehiclePlate.apply {
            // The plate view gets the child fragment manager before the plate is bound. A missing
            // plate binds null and leaves the name empty.
            fragmentManager = this@EvriNexPLPFragment.childFragmentManager
            bindPlate(viewModel.selectedPlate?.plate)
        }
        binding.vehicleName.text = viewModel.selectedPlate?.vehicleName.orEmpty()
    }


    private fun updateSummary() {
        // The amount is compared as a string. For example, a freeway amount of 0 becomes "0" and
        // takes the debt-free layout, which hides the breakdown, shows the no-debt text and
        // enables the button titled for payment. An empty amount takes the other branch.
        if (viewModel.amount == "0") {
            binding.divider.makeGone()
            binding.purchaseDetailsContainer.makeGone()
            binding.payButton.setLbTitle(this.getString(R.string.payment))
            binding.sumOfViolationsValue.makeGone()
            binding.withoutDeptTv.makeVisible()
            binding.payButton.setLbIsEnable(true)
        } else {
            binding.sumOfViolationsValue.makeVisible()
            binding.sumOfViolationsValue.setAmount(viewModel.amount.formatWithThousandsSeparators())
            binding.amountView.setAmount(viewModel.amount.formatWithThousandsSeparators())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no plate in the arguments, the view model keeps the plate it already holds.
        navArgs.plateItem?.let {
            viewModel.selectedPlate = it
        }
        // A missing freeway entity stores "" and replaces the view model's default "0".
        viewModel.amount = navArgs.freewayEntity?.amount?.toString() ?: ""

        bindVehiclePlate()

        binding.appBar.backView.setDebouncedClickListener {
            findNavController().navigateUp()
        }
        binding.appBar.title.text = getString(R.string.car_toll_payment)

        // The button enters its loading state on click. It leaves it when the payment flow emits
        // or when the screen gets the "BACK_FROM_PAYMENT_TO_CONFIG_UI" result.
        binding.payButton.setLoadingClickCallback {
            // The payment screen, for the plate and the amount in the view model.
            EvriNexPLPActions(this, 1).invoke()
        }

        binding.payButton.setLbIsEnable(true)
        updateSummary()
        // Back presses are tied to this lifecycle and navigate up, like the app bar's back view.
        backCallback.register(requireActivity(), lifecycle) {
            findNavController().navigateUp()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The emitted value is ignored; each emission redraws the summary from the view
            // model's current amount.
            viewModel.summary.collect {
                updateSummary()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.payment.collect {
                // Both codes from submitPayment, 1 for confirmed and 0 for failed, only end the
                // button's loading here.
                binding.payButton.setLoading(false)
            }
        }

        // region fragment result
        // The paid tolls are submitted and confirmed with the balances the payment used (EvriNexPaymentResultListener 0 ->
        // SubmitTollInquiryAction), then the payment's invoice opens (invoiceFlow).
        setFragmentResultListener("PAYMENT_CONFIRMED") { key, bundle ->
            EvriNexPaymentResultListener(this, 0).invoke(key, bundle)
        }
        viewLifecycleOwner.lifecycleScope.launch { EvriNexPLPStateCollectorContinuation(this@EvriNexPLPFragment) }
        viewLifecycleOwner.lifecycleScope.launch { EvriNexStateCollector(this@EvriNexPLPFragment).run() }

        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ ->
            binding.payButton.setLoading(false)
        }

        // endregion

        // returning from the payment gateway: restore the plate and amount from the callback
        if (navArgs.paymentModel != null) {
            val gson = Gson()
            // The gateway's objectModel JSON carries the plate and amount. They override the
            // values taken from the arguments above, and the plate is bound again.
            val freewayModel: FreewayTollsDetailsObjectModel = gson.fromJson(navArgs.paymentModel?.objectModel, FreewayTollsDetailsObjectModel::class.java)
            viewModel.selectedPlate = freewayModel.plate
            viewModel.amount = freewayModel.amount
            bindVehiclePlate()

            if (savedInstanceState?.getBoolean("paymentHandled") == true) paymentHandled = true
            // Acts only on a first creation with nothing handled yet. A recreated fragment has
            // saved state, so it never submits the payment or opens the invoice again.
            if (!paymentHandled && savedInstanceState == null) {
            paymentHandled = true
            if (navArgs.paymentModel?.paymentStatus == true) {
                // A successful payment submits the plate's tolls with the balances the payment
                // used, or an empty list when there are none. The outcome code later arrives on
                // the payment flow.
                viewModel.submitPayment(viewModel.selectedPlate?.plate?.id, navArgs.paymentModel?.usedBalances ?: ArrayList())
                updateSummary()
            } else {
                // A failed payment opens the invoice for its payment id, as a PAYMENT transaction
                // of type CAR_TOLL. A missing id is sent as an empty string.
                navigateTo(NavControllerHelper.invoiceDirections(InvoiceTransactionType.PAYMENT.toString(),
                    InvoiceNameType.CAR_TOLL.toString(), arrayOf(navArgs.paymentModel?.paymentId.orEmpty())))
            }
            }
        }

    }

}
