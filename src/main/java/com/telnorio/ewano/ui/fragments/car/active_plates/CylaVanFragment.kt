/*
 * Collects a national code and mobile number for plate activation and copies them into the view
 * model. The confirm button starts the payment flow. Collectors on the view model's flows control
 * the button's enabled state, the info icon's tag, the loading footer and back navigation. When
 * the screen reopens with a payment gateway result in its arguments, a successful payment is
 * parsed into a submit request for the view model, and a failed one opens the invoice screen.
 */
package com.telnorio.ewano.ui.fragments.car.active_plates

import cylavan.nav.CylaVanFragmentArgs
import cylavan.CylaVanFragmentDirections
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.text.spans.AppBarTouchHandler
import colors.color
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson
import com.telnorio.ewano.databinding.FragmentActivePlatesBinding
import app.ui.dialog.BindingDelegateAction
import cylavan.nav.CylaVanFieldUpdater
import cylavan.nav.CylaVanActions
import cylavan.nav.CylaVanPaymentResultListener
import cylavan.nav.InquiryStateCollector
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.launch

class CylaVanFragment : BaseFragment(R.layout.fragment_active_plates) {
    private val navArgs: CylaVanFragmentArgs by navArgs()
    lateinit var binding: FragmentActivePlatesBinding
    val viewModel: CylaVanFragmentVM by viewModels()
    private val TAG = CylaVanFragment::class.java.simpleName
    /**
     * Arguments key that marks navArgs.paymentModel as already processed. Fragment arguments
     * outlive the view, so this flag survives view recreation.
     */
    private val KEY_PAYMENT_RESULT_HANDLED = "paymentResultHandled"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActivePlatesBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The footer section acts as the loading indicator: true shows it and false hides it. The
     * confirm button and a successful payment result turn it on, and any emission of eventState
     * turns it off.
     */
    fun setLoadingState(loadingState: Boolean) {
        if (loadingState) {
            binding.footerSection.root.makeVisible()
        } else
            binding.footerSection.root.makeGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        binding.nationalCodeInput.setWrongNationalCodeMessage(R.string.error_invalid_national_code)
        binding.mobileInput.setWrongPhoneNumberMessage(R.string.error_invalid_phone_number)
        binding.headerSection.title.text = viewModel.getCylaVanTitle() ?: getString(R.string.to_active_plate)
        binding.headerSection.title.setTextColor(requireContext().color(R.color.black))
        binding.headerSection.backView.setColorFilter(requireContext().color(R.color.black))
        binding.headerSection.iconView.setColorFilter(requireContext().color(R.color.black))
        val appBarLayout = binding.appBarLayout
        val touchableViews = listOf(binding.scrollView, binding.appBarLayout)
        AppBarTouchHandler(
            appBar = appBarLayout,
            touchableViews = touchableViews,
            callBack = {
                binding.headerSection.title.isSelected = it
            }
        )
        BindingDelegateAction(this, CylaVanFieldUpdater(this, 1))
        binding.headerSection.backView.setDebouncedClickListener {
            navigateBack()
        }
        //Submit Button
        binding.confirmBtn.setLoadingClickCallback {
            // The wage sheet leads to the payment; the submit itself happens after a successful
            // payment result comes back.
            setLoadingState(true)
            CylaVanActions(this, 1).invoke()
        }
        // The input widgets publish through LiveData, while the view model holds StateFlows, so
        // each change is copied across and formState recomputes from these values.
        binding.nationalCodeInput.editTextLiveData.observe(viewLifecycleOwner) {
            viewModel.idField.value = it
        }
        binding.mobileInput.phoneNumberLiveData.observe(viewLifecycleOwner) {
            viewModel.phoneField.value = it
        }
        // Each collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and starts again with the new view. The button stays enabled only while both fields are
        // non-blank.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.formState.collect { binding.confirmBtn.isEnabled = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.infoDialogState.collect { binding.headerSection.iconView.tag = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any event, whatever its payload, ends the loading state started by the confirm
            // button or the payment result.
            viewModel.eventState.collect { setLoadingState(false) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.backState.collect { navigateBack() }
        }
        // The confirmed inquiry opens the report.
        viewLifecycleOwner.lifecycleScope.launch { InquiryStateCollector() }

        setFragmentResultListener("PAYMENT_CONFIRMED") { key, bundle ->
            CylaVanPaymentResultListener(this, 0).invoke(key, bundle)
        }
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ ->
        }

        // Result handed back by the payment gateway, if this screen was reopened after paying
        val result: IpgCallBackModel? = navArgs.paymentModel
        // This block runs only for a passed result whose flag is not yet true. The flag is set
        // before any work, so a recreated view that reads the same arguments skips this block.
        result?.takeIf { arguments?.getBoolean(KEY_PAYMENT_RESULT_HANDLED) != true }?.let {
            arguments?.putBoolean(KEY_PAYMENT_RESULT_HANDLED, true)
            // On success the request body travels back as JSON in objectModel, and body!! requires
            // it to parse to a non-null object. Used balances default to an empty list.
            if (result.paymentStatus ) {
                setLoadingState(true)

                val gson = Gson()
                val body = gson.fromJson(
                    result.objectModel,
                    ShayradSubmitRequestBody::class.java
                )

                viewModel.onResultFromPaymentFlow(
                    body!!,
                    PaymentConfirmUsedBalances(result.usedBalances ?: ArrayList())
                )


            } else {
                // On failure the invoice screen gets a one-element array with the payment id, or
                // an empty string when the gateway gave none.
                navigateTo(
                    CylaVanFragmentDirections.actionToInvoiceFragment(
                        arrayOf(result.paymentId ?: ""),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.ACTIVE_PLATES.toString()
                    )
                )
            }


        }


    }


}
