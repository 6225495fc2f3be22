/*
 * Lets the user enter a national code and a mobile number and submit a driving-license request,
 * then handles the return from a payment. Field values flow through LiveData into the view model's
 * two input states, and both the confirm button and the payment-return path build the request from
 * those states. Separate observer objects watch the view model's flows, each launched in the
 * view's lifecycle scope so it stops when the view is destroyed. When the arguments carry a
 * payment model, a successful payment restores the fields and resubmits, and a failed one opens
 * the transaction screen; a flag in the arguments makes this run once.
 */
package com.telnorio.ewano.ui.fragments.car.driving_license

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import app.text.spans.AppBarTouchHandler
import viewutils.FragmentCallback
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson
import com.telnorio.ewano.databinding.FragmentDrivingLicenseBinding
import app.drivinglicense.callbacks.DrivingLicenseArgs as DrivingLicenseFragmentArgs
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.drivinglicense.callbacks.ErrorStateObserver
import app.drivinglicense.callbacks.InfoDialogObserver
import app.drivinglicense.callbacks.InquiryStateObserver
import app.drivinglicense.callbacks.LoadingStateObserver
import app.drivinglicense.callbacks.SubmitStateObserver
import kotlinx.coroutines.launch
import timber.log.Timber

class DrivingLicenseFragment : BaseFragment(R.layout.fragment_driving_license) {
    private val tag = "DrivingLicenseFragment"
    lateinit var binding: FragmentDrivingLicenseBinding

    /**
     * Despite its name, this holds the navigation arguments; their paymentModel decides the
     * payment-return branch at the end of onViewCreated.
     */
    private val sharedViewModel by navArgs<DrivingLicenseFragmentArgs>()
    val viewModel: DrivingLicenseFragmentVM by viewModels()

    var itemList = ArrayList<Any>()

    /** Balances the payment used, sent back when the submitted request is confirmed. */
    var cachedItems = ArrayList<String>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDrivingLicenseBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Loading is shown through the footer section: visible when true, gone when false.
     */
    fun setLoadingVisible(visible: Boolean) {
        when (visible) {

            true -> binding.footerSection.root.makeVisible()
            false -> binding.footerSection.root.makeGone()

        }
    }


    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()

        binding.nationalCodeInput.setWrongNationalCodeMessage(2132018136)
        binding.mobileInput.setWrongPhoneNumberMessage(2132018297)

        // Falls back to the shayrad string when the view model returns no title.
        binding.headerSection.title.text =
            (viewModel.getDrivingLicenseTitle() ?: getString(R.string.shayrad))
        binding.headerSection.title.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.telnorio.ewano.R.color.black_text
            )
        )
        binding.headerSection.backView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_text
            )
        )
        binding.headerSection.headerIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black_text))
        AppBarTouchHandler(binding.appBarLayout, listOf(binding.scrollView, binding.appBarLayout)){
                appBarOffset ->
        }
        FragmentCallback(this) {
        }

        binding.headerSection.backView.setDebouncedClickListener {
            findNavController().popBackStack()
        }
        // The request is built from the view model's input states, not from the views themselves;
        // the LiveData observers below keep those states in step with the fields.
        binding.confirmBtn.setClickListener {
            viewModel.submit(
                ShayradSubmitRequestBody(
                    viewModel.inputOneState.value,
                    viewModel.inputTwoState.value,
                    "DRIVING_LICENSE"
                )
            )
        }
        // Each change to a field overwrites the matching input state, so submit reads the last
        // value that LiveData delivered.
        binding.nationalCodeInput.editTextLiveData.observe(viewLifecycleOwner) {
            viewModel.inputOneState.value = it
        }
        binding.mobileInput.phoneNumberLiveData.observe(viewLifecycleOwner) {
            viewModel.inputTwoState.value = it
        }
        // The view model's flows go to their observers: validation enables the button, the
        // information dialog drives the info button, submit and inquiry states show loading and
        // messages and open the report.
        viewLifecycleOwner.lifecycleScope.launch { LoadingStateObserver(this@DrivingLicenseFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { InfoDialogObserver(this@DrivingLicenseFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { SubmitStateObserver(this@DrivingLicenseFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { InquiryStateObserver(this@DrivingLicenseFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { ErrorStateObserver(this@DrivingLicenseFragment).observe() }

        // Both listeners only log the key. A later call for the same key replaces the earlier
        // listener, so each key has one listener in this fragment.
        setFragmentResultListener("PAYMENT_CONFIRMED") { key, bundle ->
            if (key == "PAYMENT_CONFIRMED") {
                Timber.tag(tag).d("PAYMENT_CONFIRMED is called with : %s", key)
            }
        }
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { key, bundle ->
            if (key == "BACK_FROM_PAYMENT_TO_CONFIG_UI") {
                Timber.tag(tag).d("BACK_FROM_PAYMENT_TO_CONFIG_UI is called with : %s", key)
            }
        }


        // The arguments Bundle outlives the view, and onViewCreated runs again when the view is
        // rebuilt, for example after coming back along the back stack. Setting
        // paymentResultHandled to true stops the same payment result from being submitted or
        // navigated twice.
        if (sharedViewModel.paymentModel != null && arguments?.getBoolean("paymentResultHandled") != true) {
            arguments?.putBoolean("paymentResultHandled", true)
            Timber.tag(tag).d("sharedViewModel.paymentModel : %s", sharedViewModel.paymentModel)
            Timber.tag(tag).d("paymentStatus : %s", sharedViewModel.paymentModel!!.paymentStatus)
            if (sharedViewModel.paymentModel!!.paymentStatus) {
                // A successful payment shows loading and parses the stored JSON back into a
                // ShayradSubmitRequestBody. It then writes the national code and mobile number
                // into the fields and submits again with the same DRIVING_LICENSE type.
                setLoadingVisible(true)
                val shayradSubmitData = Gson().fromJson(
                    sharedViewModel.paymentModel?.objectModel, ShayradSubmitRequestBody::class.java
                )

                binding.nationalCodeInput.textInput.setText(shayradSubmitData.nationalCode)
                binding.mobileInput.textInput.setText(shayradSubmitData.mobileNumber)
                viewModel.submit(
                    ShayradSubmitRequestBody(
                        viewModel.inputOneState.value,
                        viewModel.inputTwoState.value,
                        "DRIVING_LICENSE"
                    )
                )
            } else {
                // A failed payment opens the user transaction screen with a one-element id array,
                // typed as a PAYMENT for a DRIVING_LICENSE invoice. The element is an empty string
                // when the payment id is null.
                navigateTo(
                    DrivingLicenseFragmentDirections.actionActionDrivingLicenseToUserTransaction(
                        arrayOf(sharedViewModel.paymentModel?.paymentId ?: ""),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.DRIVING_LICENSE.toString(),
                    )
                )
            }

        }


    }
}
