/*
 * Shows a form with two length-limited inputs, bound to binding.a and binding.e, whose limits come
 * from the bill and payment values in viewModel.inputDigits. It also wires their handlers and
 * starts three collectors on the view's lifecycle scope. If the screen opens with a paymentModel
 * argument, it acts on that result once: it submits the bill with the returned payId or opens the
 * payment invoice screen. The paymentResultHandled flag, kept in the instance state, stops that
 * from running again. Code outside the class reaches submitBill and setLoadingVisible through the
 * companion object, which takes the fragment explicitly.
 */
package com.telnorio.ewano.ui.fragments.car.bill

import addplate.ClickDispatcher
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.BelviNiaBillObjectModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM
import com.google.gson.Gson
import app.ui.dialog.RecyclerViewUtils
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.getSavedStateLiveData
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import navigation.ContractNavigationFactory
import app.belvinia.bill.InvoiceNavigationObserverLambda
import app.belvinia.bill.BelviNiaBillAction
import app.belvinia.bill.BelviNiaBillBinder
import app.belvinia.bill.BelviNiaBillFragmentArgs
import app.belvinia.bill.BelviNiaBillInputHandler
import app.belvinia.bill.BelviNiaBillResultCallback
import app.belvinia.bill.BelviNiaBillStateCollector
import app.belvinia.bill.PaymentStateObserverLambda
import app.violation.bill.SubmitBillJob

@AndroidEntryPoint
class BelviNiaBillFragment :
    Hilt_BelviNiaBillFragment(R.layout.fragment_belvinia_bill) {
    private val tag45 = BelviNiaBillFragment::class.java.simpleName

    val binding by RecyclerViewUtils.viewBinding(
        this, BelviNiaBillBinder.bindFunction
    )

    val viewModel by viewModels<BelviNiaBillVM>()
    /**
     * The Bundle comes from BelviNiaBillAction(this, 2).arguments() and is parsed on first access
     * only, so each later read returns the same parsed args.
     */
    private val navArgs by NavArgsLazy(BelviNiaBillFragmentArgs::class) { BelviNiaBillAction(this, 2).arguments() }
    /**
     * navArgs keeps its paymentModel for the fragment's lifetime, so this flag marks that the
     * result was already used. Without it, a repeat of onViewCreated would submit again.
     */
    private var paymentResultHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is restored here, before onViewCreated reads it, so a recreated fragment does
        // not replay the payment result. A fresh start gives false.
        paymentResultHandled = savedInstanceState?.getBoolean("PAYMENT_RESULT_HANDLED") ?: false
        trackScreen(BelviNiaBillFragment::class.java.simpleName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("PAYMENT_RESULT_HANDLED", paymentResultHandled)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.b.b.text = getString(R.string.sumToolbarTitle)
        binding.b.c.setDebouncedClickListener(BelviNiaBillAction(this, 0))

        binding.a.textInput.filters = arrayOf(InputFilter.LengthFilter(viewModel.inputDigits.maxBillId))
        binding.e.textInput.filters = arrayOf(InputFilter.LengthFilter(viewModel.inputDigits.maxPaymentId))

        // LengthFilter rejects characters beyond maxLength, while minLength is passed to the input
        // view for its own check. With hypothetical limits of 5 and 10, a sixth character is
        // accepted and an eleventh is dropped.
        binding.a.apply {
            val minLength = viewModel.inputDigits.minBillId
            val maxLength = viewModel.inputDigits.maxBillId
            textInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            this.minLength = minLength
        }

        binding.e.apply {
            val minLength = viewModel.inputDigits.minPaymentId
            val maxLength = viewModel.inputDigits.maxPaymentId
            textInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            this.minLength = minLength
        }

        // Gives each input the text it shows for a length error. Bill and payment inputs get
        // different messages.
        binding.a.setErrorForIncorrectLength(getString(R.string.bill_min_length_error))
        binding.e.setErrorForIncorrectLength(getString(R.string.payment_min_length_error))

        // Each input's text changes go to BelviNiaBillInputHandler, with selector 1 for binding.a
        // and 2 for binding.e. The observers use viewLifecycleOwner, so they are removed when the
        // view is destroyed.
        binding.a.billNumberLiveData.observe(viewLifecycleOwner, BelviNiaBillInputHandler(this, 1))
        binding.e.billNumberLiveData.observe(viewLifecycleOwner, BelviNiaBillInputHandler(this, 2))

        binding.d.setClickListener(BelviNiaBillAction(this, 1))

        binding.f.setOnClickListener(ClickDispatcher(this, 1))

        // The three collectors are tied to the view's lifecycle scope, so they are cancelled when
        // the view is destroyed and restarted on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated(BelviNiaBillStateCollector(this@BelviNiaBillFragment, null))
        viewLifecycleOwner.lifecycleScope.launchWhenCreated(PaymentStateObserverLambda(this@BelviNiaBillFragment, null))
        viewLifecycleOwner.lifecycleScope.launchWhenCreated(InvoiceNavigationObserverLambda(this@BelviNiaBillFragment, null))

        // Results that other screens post under these two keys go to BelviNiaBillResultCallback,
        // with selector 0 and selector 1.
        setFragmentResultListener("PAYMENT_CONFIRMED", BelviNiaBillResultCallback(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", BelviNiaBillResultCallback(this, 1))

        // A non-null paymentModel means the screen was reopened with a payment result, so one of
        // submitBill or the invoice navigation runs once before the user acts.
        navArgs.paymentModel?.takeIf { !paymentResultHandled }?.let {
            // The flag is set before any handling, so even if the parsing below throws, the result
            // is not processed again.
            paymentResultHandled = true
            // back from the payment gateway
            it.toString()
            // The result is JSON nested twice: objectModel holds a ViolationPaymentObject, whose
            // own objectModel holds the BelviNiaBillObjectModel with payId.
            val paymentObject = Gson().fromJson(it.objectModel, ViolationPaymentObject::class.java)
            val payableVM = Gson().fromJson(
                paymentObject.objectModel, BelviNiaBillObjectModel::class.java
            )
            // A true paymentStatus submits the bill with payId and the used balances, or an empty
            // list when there are none. A false one opens the invoice screen for that single payId
            // as a PAYMENT of CAR_VIOLATION type.
            if (it.paymentStatus) {
                viewModel.submitBill(payableVM.payId, it.usedBalances ?: arrayListOf())
            } else {
                val paymentList = arrayOf(payableVM.payId)
                val nav = ContractNavigationFactory.paymentInvoiceAction(
                    paymentList, InvoiceTransactionType.PAYMENT.toString(), InvoiceNameType.CAR_VIOLATION.toString()
                )
                navigateTo(nav)
            }
        }

        // A String posted under "BILL_QR" in the saved state goes to the same input handler with
        // selector 0.
        getSavedStateLiveData<String>("BILL_QR")?.observe(viewLifecycleOwner, BelviNiaBillInputHandler(this, 0))

    }

    companion object {
        fun submitBill(fragment: BelviNiaBillFragment) {
            with(fragment) {
                hideKeyboardInFragment()
                binding.a.textInput.clearFocus()
                binding.e.textInput.clearFocus()
                // The job runs on viewModelScope with the IO dispatcher, so leaving the screen
                // does not cancel it. The keyboard and focus are cleared first.
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) { SubmitBillJob(viewModel).invoke() }
            }
        }

        fun setLoadingVisible(fragment: BelviNiaBillFragment, isWorking: Boolean) {
            with(fragment) {
                // makeGone removes binding.c.a from the layout when no work is running.
                if (isWorking) binding.c.a.makeVisible() else binding.c.a.makeGone()
            }
        }
    }
}
