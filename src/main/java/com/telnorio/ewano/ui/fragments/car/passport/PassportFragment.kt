/*
 * Runs the passport service form. The national code and mobile inputs feed the view model's state
 * flows, and its combined validity turns the confirm button on or off. View-model event flows then
 * lead to the invoice screen, short toasts or other destinations. When the screen opens with a
 * payment model in its arguments, it handles that model once: a paid model is parsed back into a
 * request and submitted again, and an unpaid one opens the invoice. A flag kept in the saved
 * instance state stops that handling from running again when the view is recreated.
 */
package com.telnorio.ewano.ui.fragments.car.passport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson
import com.telnorio.ewano.databinding.FragmentPassportBinding
import app.ui.dialog.BindingDelegateAction
import app.passport.PassportFieldObserver
import app.passport.PassportActionLambda
import app.passport.PassportResultListener
import app.passport.PassportDialogCollector
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.launch
import app.passport.ActionToInvoice
import app.passport.PassportFragmentArgs
import app.text.spans.AppBarTouchHandler

class PassportFragment : BaseFragment(R.layout.fragment_passport) {
    /**
     * Set in onCreateView, so any use before the view exists throws an uninitialized-property
     * error.
     */
    lateinit var binding: FragmentPassportBinding
    val fragmentTag: String = "PassportFragment"
    val viewModel: PassportFragmentVM by viewModels()
    val args: PassportFragmentArgs by navArgs()
    /**
     * Set when the payment model in the arguments is handled, saved in onSaveInstanceState and
     * read back in onViewCreated.
     */
    private var paymentModelHandled = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("paymentModelHandled", paymentModelHandled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPassportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The footer section doubles as the loading state: true shows it and false hides it.
     */
    fun showLoading(isSubmit: Boolean) {
        binding.apply {
            if (isSubmit)
                footerSection.root.makeVisible()
            else footerSection.root.makeGone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        // Falls back to the string resource when the configured passport title is null.
        binding.headerSection.title.text = viewModel.getPassportTitle() ?: getString(R.string.passport)
        binding.headerSection.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextPrimary))
        binding.headerSection.backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorTextPrimary))
        binding.headerSection.icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorTextPrimary))
        binding.nationalCodeInput.setWrongNationalCodeMessage(R.string.error_invalid_national_code)
        binding.mobileInput.setWrongPhoneNumberMessage(R.string.invalid_phone)
        AppBarTouchHandler(
            binding.appBarLayout,
            listOf<ViewGroup>(binding.scrollView, binding.appBarLayout)
        ) { hideKeyboardInFragment() }
        BindingDelegateAction(this, PassportFieldObserver(this, 1))
        binding.headerSection.backView.setDebouncedClickListener { findNavController().popBackStack() }
        binding.confirmBtn.setLoadingClickCallback(this::onClickAction)
        // Each typed value is copied into the view model, where formValidState combines both
        // fields to decide whether the confirm button is enabled.
        binding.nationalCodeInput.editTextLiveData.observe(viewLifecycleOwner) { editText ->
            viewModel.nationalCodeState.value = editText
        }
        binding.mobileInput.phoneNumberLiveData.observe(viewLifecycleOwner) { number ->
            viewModel.phoneNumberState.value = number
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The header's info icon opens the latest dialog content. Because the source is a
            // StateFlow, the latest content is replayed each time the view is recreated.
            PassportDialogCollector(this@PassportFragment).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's lifecycle scope, so the collection starts again with each
            // new view and the button follows the current input.
            viewModel.formValidState.collect { binding.confirmBtn.setLbIsEnable(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null payment id becomes an empty string before it goes into the invoice action.
            viewModel.paymentEventsReadOnly.collect { paymentId ->
                navigateTo(
                    ActionToInvoice(
                        arrayOf(paymentId ?: ""),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.PASSPORT.toString()
                    )
                )
            }
        }

        // The launchWhenStarted blocks suspend their collection while the fragment is below
        // STARTED, so toasts and navigation happen only while it is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorEventsReadOnly.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigationEventsReadOnly.collect { navigateTo(it) }
        }
        // Returning from payment without confirming hides the footer again.
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ ->
            showLoading(false)
        }
        setFragmentResultListener("PAYMENT_CONFIRMED") { key, bundle ->
            showLoading(true)
            PassportResultListener(this, 0).invoke(key, bundle)
        }

        // Restores the flag after recreation, so a model that was already handled is not handled a
        // second time.
        if (savedInstanceState?.getBoolean("paymentModelHandled") == true) paymentModelHandled = true
        if (!paymentModelHandled && args.paymentModel != null) {
            paymentModelHandled = true
            args.paymentModel.toString()
            args.paymentModel!!.paymentStatus
            // The paymentStatus flag picks the branch: true submits the request again, and false
            // opens the invoice for the payment.
            if (args.paymentModel!!.paymentStatus) {
                showLoading(true)
                // objectModel holds the submitted request as JSON. It is parsed back so both
                // inputs can show the values that were paid for.
                val data = Gson().fromJson(
                    args.paymentModel?.objectModel, ShayradSubmitRequestBody::class.java
                )
                binding.nationalCodeInput.textInput.setText(data.nationalCode)
                binding.mobileInput.textInput.setText(data.mobileNumber)
                hideKeyboardInFragment()
                // usedBalances falls back to an empty list when the model carries none.
                viewModel.submitShayrad(
                    data, args.paymentModel?.usedBalances ?: arrayListOf()
                )
            } else {
                hideKeyboardInFragment()
                // payment was not completed: open the invoice of this payment
                val paymentId = args.paymentModel?.paymentId ?: ""
                // Navigation happens directly inside onViewCreated. The handled flag keeps it
                // from repeating when the view is recreated.
                navigateTo(
                    ActionToInvoice(
                        arrayOf(paymentId),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.PASSPORT.toString()
                    )
                )
            }
        }

    }

    /** Hides the keyboard and shows the wage sheet, whose button goes on to the payment. */
    private fun onClickAction() {
        // The confirm button's callback is passed on to PassportActionLambda with this fragment
        // and the value 1.
        PassportActionLambda(this, 1).invoke()
    }
}
