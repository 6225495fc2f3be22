/*
 * Hosts the driving negative score form: it inflates the binding, styles the toolbar, and hands
 * clicks, field LiveData and ViewModel flows to helper objects that each receive this fragment
 * plus an integer selector. Field LiveData is observed and the state collectors are launched
 * against the view lifecycle, so they stop when the view is destroyed and are set up again with a
 * new view. When the navigation arguments carry a payment model, a successful payment resubmits
 * the stored request through the ViewModel. A failed one opens the invoice screen, and a flag kept
 * in saved state stops either from running twice.
 */
package com.telnorio.ewano.ui.fragments.car.driving_negative_score

import app.ui.coroutines.ActionToInvoiceFragment
import app.ui.coroutines.DrivingNegativeScoreActions
import app.ui.coroutines.DrivingNegativeScoreFragmentArgs
import app.ui.coroutines.DrivingNegativeScoreObserver
import app.ui.coroutines.DrivingScoreCollector
import app.ui.coroutines.ObserveButtonEnabledJob
import app.ui.coroutines.ObserveConfirmStateJob
import app.ui.coroutines.ObserveInfoDialogJob
import app.ui.coroutines.ObserveSubmitStateJob
import app.ui.coroutines.PaymentResultListener
import app.ui.dialog.BindingDelegateAction
import app.text.spans.AppBarTouchHandler
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import androidx.core.content.ContextCompat
import com.telnorio.ewano.databinding.FragmentDrivingScoreBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreObjectModel
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson

import kotlinx.coroutines.launch

import java.util.Objects

class DrivingNegativeScoreFragment :
    BaseFragment(R.layout.fragment_driving_score) {


    val logTag = "DrivingNegativeScoreFragment"


    /**
     * Assigned in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDrivingScoreBinding

    private val navArgs: DrivingNegativeScoreFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so the same instance and its form state survive configuration
     * changes while the fragment stays on the back stack.
     */
    val mVM: DrivingNegativeScoreFragmentVM by viewModels()

    /**
     * True once the incoming payment model has been acted on. It is written to saved state and
     * OR-ed with the restored value, so a recreated fragment with the same navigation arguments
     * neither resubmits nor navigates again.
     */
    private var paymentModelHandled = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one onViewCreated reads back, or the guard resets after
        // recreation.
        outState.putBoolean("payment_model_handled", paymentModelHandled)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDrivingScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        binding.nationalCodeField.setWrongNationalCodeMessage(R.string.fragment_driving_score_wrong_plate)
        binding.mobileField.setWrongPhoneNumberMessage(R.string.fragment_driving_score_wrong_mobile)
        // Uses the configured title when it is non-null, and otherwise the string resource.
        binding.includedLayout.title.text = mVM.getDrivingNegativeScoreTitle()?: getString(R.string.fragment_driving_score_title)
        binding.includedLayout.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding.includedLayout.backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
        binding.includedLayout.icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))

        AppBarTouchHandler(binding.appBarLayout, listOf(binding.scrollView, binding.appBarLayout), DrivingNegativeScoreObserver(this, 0))
        BindingDelegateAction(this, DrivingNegativeScoreObserver(this, 1))


        // The debounced listener ignores rapid repeat taps on the back view.
        binding.includedLayout.backView.setDebouncedClickListener { DrivingNegativeScoreActions(this, 0).invoke() }
        binding.confirmBtn.setLoadingClickCallback { DrivingNegativeScoreActions(this, 1).invoke() }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        binding.nationalCodeField.editTextLiveData.observe(viewLifecycleOwner, Observer(DrivingNegativeScoreObserver(this, 2)))
        binding.mobileField.phoneNumberLiveData.observe(viewLifecycleOwner, Observer(DrivingNegativeScoreObserver(this, 3)))
        binding.certificateNumberField.editTextLiveData.observe(viewLifecycleOwner, Observer(DrivingNegativeScoreObserver(this, 4)))


        // Each collector runs in its own coroutine so that one suspended collection does not block
        // the others, and all are cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { ObserveButtonEnabledJob(this@DrivingNegativeScoreFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveInfoDialogJob(this@DrivingNegativeScoreFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveSubmitStateJob(this@DrivingNegativeScoreFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveConfirmStateJob(this@DrivingNegativeScoreFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { DrivingScoreCollector(this@DrivingNegativeScoreFragment).collect() }

        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", PaymentResultListener(this, 2))

        // When the screen is reached with a payment model, it finishes that payment once: a
        // successful one resubmits the stored request, and a failed one goes to the invoice.
        paymentModelHandled = paymentModelHandled || savedInstanceState?.getBoolean("payment_model_handled") == true
        // Runs only when a payment model was passed and has not yet been handled, and the flag is
        // set first.
        if(navArgs.paymentModel != null && !paymentModelHandled){
            paymentModelHandled = true
            Objects.toString(navArgs.paymentModel)
            // The !! requires paymentStatus to be non-null and throws NullPointerException
            // otherwise.
            if (navArgs.paymentModel?.paymentStatus!!){
                val gson = Gson()
                // The payment model's objectModel string holds the original submit model as JSON;
                // its submitObject is sent again as the request body.
                val objectModel = gson.fromJson(navArgs.paymentModel?.objectModel, SubmitNegativeScoreObjectModel::class.java)
                // Falls back to an empty list when the payment model carries no used balances.
                mVM.usedBalances = navArgs.paymentModel?.usedBalances?: ArrayList()
                // The phone number is restored from the stored request before the resubmit, since
                // the form may be empty after returning from payment.
                mVM.phoneNumber.value = objectModel.submitObject.msisdn
                mVM.submitState(objectModel.submitObject)
            } else {
                // The invoice screen gets the payment id as a one-element array, or an empty
                // string when the id is null.
                navigate(
                    ActionToInvoiceFragment(
                        arrayOf(navArgs.paymentModel?.paymentId ?: ""),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.DRIVING_NEGATIVE_SCORE.toString()
                    )
                )
            }
        }
        // Registered after the payment model handling, so these listeners are active for results
        // delivered once the view is set up.
        setFragmentResultListener("PAYMENT_CONFIRMED", PaymentResultListener(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", PaymentResultListener(this, 1))
    }



    companion object {
        // Shows or hides the loading overlay.
        fun DrivingNegativeScoreFragment.setLoadingVisible(isVisible: Boolean) {
            var container = binding.container.root
            if (isVisible) container.makeVisible() else container.makeGone()
        }
    }
}
