/*
 * A parameterless callback whose mode picks one action on the violation details fragment. Mode 0
 * navigates back, mode 1 builds a payment request from the checked violations and opens the
 * payment screen, mode 2 returns the parent fragment, and any other value builds the item list
 * adapter. Modes 0 and 1 return Unit from invoke.
 */
package app.car.violation

import app.violation.CallbackDispatcher
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import com.google.gson.Gson
import app.navigation.NavControllerHelper
import ui.platesign.ViolationItemAdapter

class ViolationActionLambda(
    private val fragment: LastInquiryViolationDetailsFragment,
    private val mode: Int
) : Function0<Any> {

    private fun similar() {
        fragment.navigateBack()
    }

    private fun input() {
        // A mutable copy of the selected ids is stored on the view model before the ids are read
        // again for the payment payload.
        fragment.viewModel.loadingHelper = fragment.viewModel
            .getSelectedIds(fragment.violationStatus).toMutableList()

        val checkedIds = fragment.viewModel.getSelectedIds(fragment.violationStatus)

        // The plate and the checked ids are serialized to JSON with Gson and wrapped as the
        // payment object for this inquiry type.
        val paymentObject = ViolationPaymentObject(
            type = PaymentType.LATEST_VIOLATION_DETAILS_INQUIRY,
            objectModel = Gson().toJson(
                LatestInquiryPaymentModel(
                    plateItem = fragment.viewModel.plate,
                    purchasedItemsId = checkedIds,
                ),
                LatestInquiryPaymentModel::class.java
            )
        )

        // The amount comes from the current selection value. A null flow, value or amount gives 0,
        // so a status with no flow produces a payment of 0.
        val paymentTotalAmount = fragment.viewModel.getSelectionFlow(fragment.violationStatus)
            ?.value?.amount?.toLong() ?: 0L

        val arg = PaymentModelEntity(
            paymentType = PaymentType.draviRex,
            amount = paymentTotalAmount,
            title = fragment.getString(R.string.label_plate_title),
            objectModel = paymentObject
        )

        fragment.navigateTo(action = NavControllerHelper.paymentDirections(arg))
    }

    private fun requireParent(): Any {
        return fragment.requireParentFragment()
    }

    private fun createAdapter(): ViolationItemAdapter {
        // Item clicks and check changes reach the fragment through ViewCallbackAdapter modes 2 and
        // 3, and extra-information requests go through CallbackDispatcher mode 1.
        val localAdapter = ViolationItemAdapter(
            paymentStatus = fragment.violationStatus,
            onItemClick = ViewCallbackAdapter(fragment, 2),
            itemCheckStateChanged = ViewCallbackAdapter(fragment, 3),
            showExtraInformation = CallbackDispatcher(fragment, 1)
        )
        return localAdapter
    }

    override fun invoke(): Any = when (mode) {
        0 -> similar()
        1 -> input()
        2 -> requireParent()
        else -> createAdapter()
    }
}
