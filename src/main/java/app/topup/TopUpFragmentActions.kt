/*
 * Turns one index into one of the top-up screen's zero-argument actions: invoke runs only the
 * branch for the index given at construction. Indexes 0, 1 and 8 each build a DelegateAdapter
 * holding one delegate at key 0, wired back to the fragment through a CallbackDispatcher. Other
 * branches navigate back, launch the contact picker, open the recent-numbers sheet, or start an
 * operator fetch in the view model's scope. Index 7 reads the view model's state to open either
 * payment or the custom amount screen. Index 9 yields the fragment's arguments, and any other
 * index yields the fragment itself.
 */
package app.topup

import android.content.Intent
import android.provider.ContactsContract
import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import app.ui.adapters.ChargeAmountAdapter
import app.ui.adapters.ChargeOperatorAdapter
import app.ui.adapters.ChargeTypeAdapter
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity
import com.telnorio.ewano.core.data.source.entity.topUp.DesiredAmountModel
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.TransactionInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import kotlinx.coroutines.launch

/**
 * The `() -> Any?` actions of [TopUpFragment], selected by [index].
 */
class TopUpFragmentActions(@JvmField val fragment: TopUpFragment, @JvmField val index: Int) : Function0<Any?> {
    /**
     * The result type depends on the index, so callers must cast it accordingly; branches run only
     * for their side effects and return Unit.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // amounts adapter
                val sparseArr = SparseArray<DelegateAdapterDelegate<*, *>>()
                // The delegate gets a CallbackDispatcher over the fragment with index 15; branches
                // 1 and 8 repeat this shape with 16 and 17.
                sparseArr.put(0, ChargeAmountAdapter(CallbackDispatcher(fragment, 15)))
                return DelegateAdapter(sparseArr, null)
            }
            1 -> {
                // charge types adapter
                val sparseArr = SparseArray<DelegateAdapterDelegate<*, *>>()
                sparseArr.put(0, ChargeTypeAdapter(CallbackDispatcher(fragment, 16)))
                return DelegateAdapter(sparseArr, null)
            }
            2 -> {
                fragment.navigateBack()
                return Unit
            }
            3 -> {
                // contact picker
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                fragment.contactPickerLauncher.launch(null)
                return Unit
            }
            4 -> {
                // fetch data for the selected operator
                val vm = fragment.viewModel
                // The cast throws when no operator is set, so this branch assumes an operator has
                // already been chosen.
                val value = fragment.viewModel.selectedOperator.value as String
                vm.viewModelScope.launch(block = FetchOperatorCoroutine(vm, value, null))
                return Unit
            }
            5 -> {
                fragment.navigateBack()
                return Unit
            }
            6 -> {
                fragment.showRecentNumbersSheet()
                return Unit
            }
            7 -> {
                // submit charge: go to payment, or to the custom amount entry
                if (!(fragment.viewModel.isAmountSelected.value as Boolean)) {
                    // Tracking takes the raw state values, nulls included, and runs before any of
                    // the casts below can throw.
                    fragment.recordInTrackEvent("cl_topup_payment", hashMapOf(
                        "operator" to fragment.viewModel.selectedOperator.value,
                        "chargeType" to fragment.viewModel.chargeTypeState.value,
                        "chargePrice" to fragment.viewModel.amountState.value
                    ))
                    val amount = fragment.viewModel.amountState.value as String
                    val number = fragment.viewModel.phoneNumberState.value as String
                    val operator = fragment.viewModel.selectedOperator.value as String
                    val response = TransactionInfoRemoteResponse(fragment.viewModel.phoneNumberState.value as String)
                    val chargeType = fragment.viewModel.chargeTypeState.value as String
                    val cardResponse = SubmitCardChargeRequest(number, operator, chargeType, amount, response)
                    // The amount must be a plain integer string: "50000" becomes 50000L, while an
                    // empty or decimal string throws before navigation.
                    val basePrice = (fragment.viewModel.amountState.value as String).toLong()
                    val builder = StringBuilder().append(fragment.getString(R.string.lbl_receive_charge)).append(' ')
                    val vm = fragment.viewModel
                    // A charge type whose type equals chargeTypeState and whose title is non-null
                    // overwrites selectedCategory in the view model. Otherwise the earlier
                    // category is kept and ends up in the label.
                    val chargeTypeEntity: ChargeTypeEntity? = vm.loadChargeTypes(false)
                        .firstOrNull { it.type == vm.chargeTypeState.value }
                    val category = vm.selectedCategory
                    if (chargeTypeEntity != null) {
                        val title = chargeTypeEntity.title
                        if (title != null) {
                            category.value = title
                        }
                    }
                    // The title is the receive-charge string, one space, then the category; a null
                    // category makes the cast throw.
                    val operatorLabel = builder.append(category.value as String).toString()
                    val model = PaymentModelEntity(
                        paymentType = PaymentType.topup,
                        amount = basePrice,
                        title = operatorLabel,
                        objectModel = cardResponse
                    )
                    fragment.navigateTo(ActionTopUpFragmentToPaymentFragment(model))
                } else {
                    val vm = fragment.viewModel
                    val mno = vm.selectedOperator.value as String
                    // Navigation happens only when the use case returns a model for this operator;
                    // with null the branch does nothing.
                    val desiredModel: DesiredAmountModel? = vm.chargeTypeUseCase.getDesiredModelBasedOnMno(mno)
                    var phone = fragment.viewModel.phoneNumberState.value as String
                    if (desiredModel != null) {
                        fragment.viewModel.amountState.value as String?
                        if (fragment.viewModel.isLoading) {
                            val builder = StringBuilder("0")
                            if (phone.startsWith("0")) {
                                phone = phone.substring(1)
                            }
                            phone = builder.append(phone).toString()
                        } else {
                            if (phone.startsWith("0")) {
                                phone = phone.substring(1)
                            }
                        }
                        val chargeType = fragment.viewModel.chargeTypeState.value as String
                        val operator = fragment.viewModel.selectedOperator.value as String
                        val operatorsVm = fragment.viewModel
                        var operatorIcon: String? = null
                        // The first operator whose mno matches the selection supplies the icon;
                        // with no match, null is passed on.
                        for (current: ChargeOperatorEntity in operatorsVm.getOperatorTypesFor(operatorsVm)) {
                            if (current.mno == operatorsVm.selectedOperator.value) {
                                operatorIcon = current.iconUrl
                                break
                            }
                        }
                        // Unlike the payment path, this path allows a null amount and forwards it
                        // as historyAmount.
                        val amount = fragment.viewModel.amountState.value as String?
                        fragment.navigateTo(ActionTopUpFragmentToTopUpCustomPDPAmountFragment(
                            validAmount = desiredModel, mnoImage = operatorIcon, phoneNumber = phone,
                            operator = operator, chargeType = chargeType, historyAmount = amount))
                    }
                }
                return Unit
            }
            8 -> {
                // operators adapter
                val sparseArr = SparseArray<DelegateAdapterDelegate<*, *>>()
                val context = fragment.requireContext()
                sparseArr.put(0, ChargeOperatorAdapter(context, CallbackDispatcher(fragment, 17)))
                return DelegateAdapter(sparseArr, null)
            }
            9 -> {
                // A fragment created without arguments makes this throw instead of returning null.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> return fragment
        }
    }
}
