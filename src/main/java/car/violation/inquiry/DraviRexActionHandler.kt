/*
 * Maps an action number to one step on DraviRexAllInquiryFragment and returns that step's result
 * as Any. Action 0 navigates back, and action 1 opens the last-inquiry screen. Action 2 builds a
 * violation payment and navigates to it. Action 3 returns the fragment's arguments, and any other
 * number returns the fragment itself.
 */
package car.violation.inquiry

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.entity.car.AllInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.google.gson.Gson
import app.navigation.NavControllerHelper

class DraviRexActionHandler(
    private val host: com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragment,
    private val id: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val fragment = host
        val action = id

        return when (action) {
            0 -> fragment.navigateBack()
            1 -> fragment.navigateTo(com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragmentDirections.actionToDraviRexLastInquiryFragment())
            2 -> {
                val plateItem = fragment.viewModel.plateItem
                // When the view model holds no violation, the id becomes empty and the amount 0,
                // and the payment screen still opens.
                val violationId = fragment.viewModel.violation?.id.orEmpty()

                // The plate and violation id travel as Gson JSON inside ViolationPaymentObject,
                // tagged ALL_INQUIRY, while the outer payment type is draviRex.
                fragment.navigateTo(
                    NavControllerHelper.paymentDirections(
                        PaymentModelEntity(
                            paymentType = PaymentType.draviRex,
                            amount = fragment.viewModel.violation?.amount ?: 0L,
                            objectModel = ViolationPaymentObject(
                                PaymentType.ALL_INQUIRY,
                                Gson().toJson(AllInquiryPaymentModel(plateItem, violationId),
                                    AllInquiryPaymentModel::class.java)
                            ),
                            title = fragment.getString(R.string.violation),
                        )
                    )
                )
            }
            3 -> fragment.requireArguments()
            else -> fragment
        }
    }
}
