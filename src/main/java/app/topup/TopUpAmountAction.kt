/*
 * Handler object whose behavior is chosen by actionType. With 0 it hides the keyboard and goes
 * back. With 1 it checks the entered amount against the operator's NORMAL recharge limits, then
 * either opens the payment screen or shows the limit message. With 2 it returns the fragment's
 * arguments, and with any other value it returns the fragment itself. Every branch reads its state
 * from the fragment and its view model, so invoke must run while the fragment is attached.
 */
package app.topup

import app.helpers.hideSoftKeyboard
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.TransactionInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.data.enums.ChargeAmountErrorMessageEnum
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment

class TopUpAmountAction(private val fragment: TopUpCustomPDPAmountFragment, private val actionType: Int): Function0<Any?> {
    override fun invoke(): Any? {
        when(actionType) {
            0 -> {
                fragment.requireContext().hideSoftKeyboard(fragment.viewBinding.root)
                fragment.navigateBack()
            }
            1 -> {
                // An empty amount becomes "0", so "" is checked as 0L; non-digit text would still
                // make toLong throw NumberFormatException.
                val operatorChoiceSelected = if (fragment.amount.isEmpty()) "0" else fragment.amount
                val chargeAmountErrorMessageEnum = fragment.viewModel.getRechargeTypeByOperatorName(
                    operatorChoiceSelected.toLong(), fragment.chargeType
                )
                val mnoTopUpConfig = fragment.viewModel.getMnoTopUpConfig(fragment.chargeType)
                var chargeAmountErrorMessage = ""
                // Each limit result takes the matching message from the first rechargeTypes entry
                // typed NORMAL; a null config, no NORMAL entry or any other enum value leaves the
                // message empty.
                when (chargeAmountErrorMessageEnum) {
                    ChargeAmountErrorMessageEnum.MiN -> {
                        chargeAmountErrorMessage =
                            mnoTopUpConfig?.rechargeTypes?.firstOrNull { it.type == "NORMAL" }
                                ?.minAmountError ?: ""
                    }
                    ChargeAmountErrorMessageEnum.MAX -> {
                        chargeAmountErrorMessage =
                            mnoTopUpConfig?.rechargeTypes?.firstOrNull { it.type == "NORMAL" }
                                ?.maxAmountError ?: ""
                    }
                    ChargeAmountErrorMessageEnum.STEP -> {
                        chargeAmountErrorMessage =
                            mnoTopUpConfig?.rechargeTypes?.firstOrNull { it.type == "NORMAL" }
                                ?.stepAmountError ?: ""
                    }
                    else -> {}
                }

                // An empty message is the pass signal, so the charge goes ahead whenever no limit
                // message was found.
                if (chargeAmountErrorMessage.isEmpty()) {
                    // The request amount comes from amountState, not from the typed amount string
                    // that was validated above.
                    val caller = SubmitCardChargeRequest(

                        mobileNumber = fragment.phoneNumber,
                        operatorId = fragment.chargeType,
                        amount = fragment.viewModel.amountState.value,
                        transactionInfoResp = TransactionInfoRemoteResponse(
                            msisdn = fragment.phoneNumber
                        )
                    )
                    val paymentEntity = PaymentModelEntity(
                        paymentType = PaymentType.topup,
                        amount = fragment.viewModel.amountState.value.toLong(),
                        title = fragment.getString(R.string.txt_topup),
                        objectModel = caller

                    )
                    fragment.navigateTo(
                        ActionTopUpCustomPDPAmountFragmentToPaymentFragment(paymentModel = paymentEntity)
                    )
                } else {

                    fragment.showMessage(
                        message = chargeAmountErrorMessage
                    )
                }
            }
            2 -> {
                // Case 2 returns a value instead of Unit; a fragment without arguments throws
                // IllegalStateException here.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> return fragment
        }
        // Cases 0 and 1 fall through to here and report Unit.
        return Unit
    }
}
