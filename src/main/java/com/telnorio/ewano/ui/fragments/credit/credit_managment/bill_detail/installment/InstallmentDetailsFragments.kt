package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.credit.billdetail.InstallmentDetailsArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.util.joinToSpaceSeparator
import com.telnorio.ewano.data.consts.InstallmentStatus
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentInstDetailsBinding
import app.ui.dialog.PersianDateUtils
import app.ui.dialog.viewBinding
import app.helpers.formatPersianNumber
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch

@SuppressLint("SuspiciousIndentation")
@AndroidEntryPoint
class InstallmentDetailsFragments :
    Hilt_InstallmentDetailsFragments(R.layout.fragment_inst_details) {
// Tag for logging purposes

    private val TAG = "InstallmentDetailsFragments"

    // ViewBinding instance for the fragment
    private val binding by viewBinding(FragmentInstDetailsBinding::bind)

    // ViewModel instance for managing installment details
    val viewModel: InstallmentDetailViewModel by viewModels()

    // Navigation arguments for the fragment, containing installment details


    private val navArgs by navArgs<InstallmentDetailsArgs>()

    // Lifecycle callback when the fragment is created
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the Tag for debugging
        trackScreen(TAG)
    }

    // Called after the view hierarchy has been created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve the installment details from navigation arguments
        val installmentBill = navArgs.model
        // The view model gets the id from navigation arguments before any state is observed.
        viewModel.installmentId = installmentBill.id

        val keyboardSetting = PersianDatePickerDialog(requireContext())

        val d = navArgs.model

        var paymentDate = ""
        // Bind the data to the UI components
        binding.apply {

            // Set the title of the installment detail
            headerBinding.title.text =
                getString(R.string.detail).joinToSpaceSeparator() + getString(R.string.monthLyInstallment)

            txtDueDate.text = PersianDateUtils.toPersianDate(d.paymentDueDate)

            // Set the month based on the payment due date
            PersianDateUtils.splitDateAndMonth(d.paymentDueDate).run {
                // The second part of the split date goes first, then a space, then the first part.
                // The result is kept in paymentDate because the fee sheet uses it as its title.
                paymentDate = second.orEmpty().joinToSpaceSeparator() + first
                txtMonth.text = paymentDate
            }

            // Set the paid amount
            txtPaidResult.text = (d.amount.toString()).formatPersianNumber()

            // Set interest details
            txtInterestResult.text = (d.interest.toString()).formatPersianNumber()

            // Set service fee details
            txtServiceFeeResult.text = (d.wage.toString()).formatPersianNumber()

            // Set late payment penalty
            finetv.isVisible = d.fine > 0
            // The fine title and amount show only for a positive fine. At zero both are hidden,
            // but the text is still set.
            fineTitle.isVisible = d.fine > 0
            finetv.text = d.fine.toString().formatPersianNumber()

            // Set total amount due
            txtTotalPaymentResult.text = (d.totalAmount.toString()).formatPersianNumber()

            // Handle button visibility based on installment status
            d.run {

                // Only an installment that passes this check gets the pay button. Every other
                // installment has it hidden.
                if (d.isFirstActiveOrPending) {
                    // Hide the info message and show the pay button
                    infoIv.isGone = true
                    infoTv.isGone = true

                    payButton.isVisible = true
                } else {
                    // Show the info message for pending or active installments
                    if (status == InstallmentStatus.PENDING.toString() || status == InstallmentStatus.ACTIVE.toString()) {
                        infoIv.isVisible = true
                        infoTv.isVisible = true


                    }

                    // Hide the pay button
                    payButton.isGone = true
                }
            }

            // Set the click listener for the pay button
            payButton.setDebouncedClickListener {

                // The sheet is built only inside the walletValidation callback, which gets the due
                // date and d.totalAmount. The callback value is the figure that balance is
                // computed from.
                requireActivity().walletValidation(
                    dueDate = d.paymentDueDate,
                    amount = d.totalAmount
                ) {
                    // Create and configure the bottom sheet fee details
                    BottomSheetFeeDetail().apply {
                        // The total is rebuilt from its four parts. For example, 2,000,000 +
                        // 100,000 + 20,000 + 0 gives 2,120,000. A callback value of 3,000,000 then
                        // gives a balance of 880,000, and the balance goes negative when the value
                        // is below the total.
                        model = PaymentModelBuilder.build(
                            title = paymentDate,
                            fee = PersonChargeModelBuilder.build(
                                fee = d.amount,
                                profit = d.interest,
                                commission = d.wage,
                                delayFee = d.fine,
                                total = (d.amount.plus(d.interest)
                                    .plus(d.wage)
                                    .plus(d.fine)),
                                balance = it - (d.amount.plus(d.interest)
                                    .plus(d.wage)
                                    .plus(d.fine))

                            ),
                            info = PersonChargeInfoBuilder.build(
                                type = TransactionType.PAY_INSTALLMENT.name,
                                installmentId = d.id,

                                )
                        )


                        // Show the bottom sheet dialog
                    }.show(childFragmentManager, BottomSheetFeeDetail().tag)
                }
            }

            // Set the click listener for the back button
            headerBinding.backView.setDebouncedClickListener {
                findNavController().navigateUp()
            }

            // Launch a coroutine to observe the state of the view model
            viewLifecycleOwner.lifecycleScope.launch {
                // Because state replays its last value, a recreated view immediately shows
                // progress or result for the current request.
                viewModel.state.observe(
                    onLoading = {
                        showLoading(true)
                    },
                    onSuccess = { it ->
                        showLoading(false)
                        it.toString().toast()
                    },
                    onError = {
                        showLoading(false)
                    }
                )
            }
        }

        // When a PAYMENT_CONFIRMED result arrives, this screen closes and returns to the previous
        // destination; the result bundle is ignored.
        setFragmentResultListener("PAYMENT_CONFIRMED") { _, _ ->
                findNavController().navigateUp()
        }

    }



    private fun String.toast() = Toast.makeText(requireContext(), this, Toast.LENGTH_SHORT).show()

    // Set the visibility of the progress bar
    fun showLoading(show: Boolean) {
        // The progress state is shown by the bgClosedBottomDialog overlay.
        if (show) binding.bgClosedBottomDialog.root.makeVisible()
        else binding.bgClosedBottomDialog.root.makeGone()
    }


}
