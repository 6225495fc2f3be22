/*
 * Shows the violation inquiry result for one plate and either starts its payment or finishes it.
 * The plate and violation come from the view model's saved state. A non-zero amount shows the
 * pay-all controls; otherwise the screen shows the no-debt state with a back-to-home option.
 * Buttons and fragment results go to DraviRexActionHandler and DraviRexResultListener, chosen by
 * index. When the screen comes back with a payment model in its arguments, a successful payment is
 * unpacked from nested JSON and passed to belviNia, and an unsuccessful one goes back to the
 * invoice screen.
 */
package com.telnorio.ewano.ui.fragments.car.all_inquiry

import car.violation.inquiry.ActionToInvoiceFragmentArgs
import car.violation.inquiry.DraviRexActionHandler
import car.violation.inquiry.DraviRexAllInquiryArgs
import car.violation.inquiry.DraviRexResultListener
import car.violation.inquiry.ViolationLifecycleLauncher
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.AllInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson
import com.telnorio.ewano.databinding.FragmentAllInquiryBinding as CarViolationAllInquiryFragmentBinding
import app.helpers.latinDigitsToPersian as convertEnglishNumbersToPersian
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

class DraviRexAllInquiryFragment : BaseFragment(R.layout.fragment_all_inquiry) {
    val TAG = DraviRexAllInquiryFragment::class.simpleName
    val binding: CarViolationAllInquiryFragmentBinding by viewBinding(CarViolationAllInquiryFragmentBinding::bind)
    val viewModel: DraviRexAllInquiryVM by viewModels()
    val args: DraviRexAllInquiryArgs by navArgs()

    fun toggleLoading(isLoading: Boolean) {
        if (isLoading) binding.loadingLayout.root.makeVisible()
        else binding.loadingLayout.root.makeGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.header.title.text = getString(R.string.car_violation)

        binding.header.backView.setDebouncedClickListener { DraviRexActionHandler(this, 0).invoke() }

        binding.vehiclePlate.childFragmentManager = childFragmentManager

        // A null plateItem binds a null plate; the widget is bound again below if a payment result
        // brings the plate back.
        binding.vehiclePlate.bindPlate(viewModel.plateItem?.plate)

        // A missing violation and a zero amount both take the else branch. Example: an amount of
        // 250000 is shown in both amount views after digit conversion, pay-all is enabled and the
        // no-debt text is hidden.
        if (viewModel.violation != null && viewModel.violation?.amount != 0L) {

            viewModel.violation?.amount
            binding.amountView.setAmount(viewModel.violation?.amount.toString().convertEnglishNumbersToPersian())
            binding.sumOfViolationsValue.makeVisible()
            binding.withoutDeptTv.makeGone()
            binding.payAllButton.setLbIsEnable(true)
            binding.sumOfViolationsValue.setAmount(viewModel.violation?.amount?.toString()?.convertEnglishNumbersToPersian().orEmpty())

        } else {
            // In this branch payButton, not payAllButton, is enabled, and the purchase area gives
            // way to the back-to-home container.
            binding.purchaseContainer.makeGone()
            binding.backToHomeContainer.makeVisible()
            binding.sumOfViolationsValue.makeGone()
            binding.withoutDeptTv.makeVisible()
            binding.payButton.setLbIsEnable(true)
        }

        binding.payButton.setClickListener { DraviRexActionHandler(this, 1).invoke() }
        binding.payAllButton.setClickListener { DraviRexActionHandler(this, 2).invoke() }

        // Runs on the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ViolationLifecycleLauncher(this@DraviRexAllInquiryFragment).launch() }


        // Registered on every view creation; the keys must match the ones the sender of the result
        // uses, and the index selects the handling inside DraviRexResultListener.
        setFragmentResultListener("PAYMENT_CONFIRMED", DraviRexResultListener(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", DraviRexResultListener(this, 1))

        args.paymentModel.toString()
        // The flag is kept in the fragment's own arguments, which outlive view recreation, so a
        // given payment model is only handled once even if onViewCreated runs again.
        if (args.paymentModel != null && arguments?.getBoolean("paymentResultHandled") != true) {
            arguments?.putBoolean("paymentResultHandled", true)
            if (args.paymentModel?.paymentStatus == true) {
                // The payload is JSON nested twice: the payment model's objectModel holds a
                // ViolationPaymentObject, and that object's objectModel holds an
                // AllInquiryPaymentModel with the plate and the violation id.
                val responseIpgCallBackModel = Gson().fromJson(
                    args.paymentModel?.objectModel,
                    ViolationPaymentObject::class.java
                )
                val responseAllInquiryPaymentModel = Gson().fromJson(
                    responseIpgCallBackModel.objectModel,
                    AllInquiryPaymentModel::class.java
                )
                // Replaces the view model's plate with the one carried in the payload and binds it
                // again, because the bind above used the earlier value.
                viewModel.plateItem = responseAllInquiryPaymentModel.plateItem
                binding.vehiclePlate.bindPlate(viewModel.plateItem?.plate)
                viewModel.belviNia(
                    responseAllInquiryPaymentModel.violationId,
                    args.paymentModel?.usedBalances
                )
            } else {
                // An unsuccessful payment goes back to the invoice screen with the same payment
                // id.
                startPayment(args.paymentModel?.paymentId ?: "")
            }
        }
    }

    /**
     * Builds invoice navigation args from a one-element id array, with the PAYMENT transaction
     * type and the CAR_VIOLATION name as strings, then navigates through BaseFragment.
     */
    fun startPayment(paymentId: String) {
        val action = ActionToInvoiceFragmentArgs(
            arrayOf(paymentId),
            InvoiceTransactionType.PAYMENT.toString(),
            InvoiceNameType.CAR_VIOLATION.toString()
        )
        navigateTo(action)
    }


}
