/*
 * Routes values from several view-model flows into one fragment by giving each collection a fixed
 * case index. emit switches on that index, casts the value to the type that flow must carry, and
 * updates the fragment's views or view model. Some cases feed back into the view model: cases 2, 8
 * and 9 call setLoading, and case 5 writes selectedAddress, the flow that case 4 collects. Cases 8
 * and 9 chain follow-up work by launching ReissueRequestLambda or StatusCheckLambda on the view
 * model's scope. A value of the wrong type for an index fails its cast with an exception.
 */
package app.belbero

import androidx.lifecycle.o0_2
import androidx.lifecycle.viewModelScope
import app.helpers.formatWithThousandsSeparators
import app.helpers.insertDashesEvery4
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.BelbeRoEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StatusEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import com.google.gson.Gson
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * caseIndex picks the branch in emit; the collect lambdas here use 0 to 4, and any index below 0
 * or above 9 falls to the else branch.
 */
class ReissueStateCollector(
    val fragment: CreditCardReissueFragment,
    val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * Casts to generic types such as Pair<String, String> or List<AddressDetailsEntity> cannot
     * check element types at runtime, so a wrong element type only fails when an element is read.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val isLoading = value as Boolean
                val tag = fragment.logTag
                // Enablement is the inverse of isLoading: true shows the spinner and disables both
                // the address list and the submit button, and false undoes all of it.
                fragment.binding.loadingSubmitButton.setLoading(isLoading)
                fragment.binding.addressAndPostalCodeRecyclerView.isEnabled = !isLoading
                fragment.binding.addressAndPostalCodeRecyclerView.isClickable = !isLoading
                fragment.binding.submitLayout.button.isEnabled = !isLoading
                fragment.binding.submitLayout.button.isClickable = !isLoading
            }
            1 -> {
                val state = value as ResponseState<*>
                // Success fills the three fee labels, Loading disables the content, and Error
                // re-enables it without showing any message.
                if (state is ResponseState.Success) {
                    val tag2 = fragment.logTag
                    val data = state.data as BelbeRoEntity?
                    data.toString()
                    // A Success with a null payload leaves labels and amount untouched and does
                    // not re-enable content that an earlier Loading disabled.
                    if (data != null) {
                        // Each amount is run through formatWithThousandsSeparators and followed by
                        // a space and the rial string.
                        fragment.binding.reissueText.text =
                            "${data.reissue.toString().formatWithThousandsSeparators()} ${fragment.getString(R.string.rial)}"
                        fragment.binding.redeliveryText.text =
                            "${data.redelivery.toString().formatWithThousandsSeparators()} ${fragment.getString(R.string.rial)}"
                        fragment.binding.totalText.text =
                            "${data.total.toString().formatWithThousandsSeparators()} ${fragment.getString(R.string.rial)}"
                        // amount holds the total from the latest successful response, so each new
                        // response overwrites it.
                        fragment.viewModel.amount = data.total
                        fragment.setContentEnabled(true)
                        return
                    }
                    return
                } else if (state is ResponseState.Loading) {
                    val tag3 = fragment.logTag
                    fragment.setContentEnabled(false)
                    return
                } else if (state is ResponseState.Error) {
                    val tag4 = fragment.logTag
                    fragment.setContentEnabled(true)
                    return
                } else { return }
            }
            2 -> {
                val state2 = value as ResponseState<*>
                // Success and Error both clear loading and then navigate to the result screen with
                // true or false; Error shows a message first.
                if (state2 is ResponseState.Success) {
                    fragment.viewModel.setLoading(false)
                    fragment.navigateTo(ActionToSuccessOfCreditCardReissueFragment(true))
                    return
                } else if (state2 is ResponseState.Loading) {
                    fragment.viewModel.setLoading(true)
                    return
                } else if (state2 is ResponseState.Error) {
                    fragment.viewModel.setLoading(false)
                    // Falls back to the generic error string when there is no exception or its
                    // message is null.
                    val errorMessage = state2.localException?.errorMessage
                        ?: fragment.getString(R.string.error)
                    fragment.showMessage(errorMessage.toString())
                    fragment.navigateTo(ActionToSuccessOfCreditCardReissueFragment(false))
                    return
                } else { return }
            }
            3 -> {
                // A null value or any type other than UserInfoEntity makes this cast throw.
                val userInfo = value as UserInfoEntity
                userInfo.toString()
                Gson().toJson(userInfo)
                fragment.binding.fullNameText.setText(userInfo.fullName)
                fragment.binding.nationalCodeText.setText(userInfo.nationalCode)
                fragment.binding.ssnText.setText(userInfo.ssn)
                val context = fragment.requireContext()
                PersianDatePickerDialog(context)
                // The stored birthDate is shown only after conversion by
                // PersianDateUtils.toPersianDate.
                fragment.binding.birthDateText.setText(
                    PersianDateUtils.toPersianDate(userInfo.birthDate)
                )
                return
            }
            4 -> {
                val address = value as AddressDetailsEntity?
                val tag5 = fragment.logTag
                address.toString()
                // The submit button's enabled state tracks whether the selected address is
                // non-null.
                if (address != null) {
                    fragment.binding.loadingSubmitButton.setLbIsEnable(true)
                    return
                }
                fragment.binding.loadingSubmitButton.setLbIsEnable(false)
                return
            }
            5 -> {
                val state3 = value as List<AddressDetailsEntity>?
                state3.toString()
                val addressItems = fragment.addressItems
                // A null or empty list keeps the previous addressItems rather than clearing them.
                if (state3 != null && state3.isNotEmpty()) {
                    addressItems.clear()
                    addressItems.addAll(state3)
                }
                addressItems.toString()
                Gson().toJson(fragment.navArgs.address)
                // The nav-args address is appended when addressItems does not already contain an
                // equal entry; the size check after that append hides the add-another-location
                // button when exactly two items result.
                if (fragment.navArgs.address != null) {
                    fragment.adapter.clearSelection()
                    if (!addressItems.contains(fragment.navArgs.address!!)) addressItems.add(fragment.navArgs.address!!)
                    fragment.binding.receivedAnotherLocationBtn.text =
                        fragment.getString(R.string.addNewAddress)
                    if (addressItems.size == 2) {
                        fragment.binding.receivedAnotherLocationBtn.makeGone()
                    }
                }
                if (addressItems.isNotEmpty() && addressItems.size != 0) {
                    fragment.binding.addressAndPostalCodeRecyclerView.makeVisible()
                    fragment.binding.emptyState.makeInvisible()
                    // One item is auto-selected and published as selectedAddress, which in turn
                    // enables the submit button through case 4.
                    if (addressItems.size == 1) {
                        fragment.adapter.clearSelection()
                        val picked = addressItems[0] as AddressDetailsEntity
                        picked.selected = true
                        picked.enableItem = true
                        fragment.viewModel.selectedAddress.value = picked
                    }
                    // With two items the second is selected; when one fetched item was followed by
                    // the appended nav-args address, that address is the one chosen. Three or more
                    // items leave selection to the user.
                    if (addressItems.size == 2) {
                        fragment.adapter.clearSelection()
                        val picked = addressItems[1] as AddressDetailsEntity
                        picked.selected = true
                        picked.enableItem = true
                        fragment.viewModel.selectedAddress.value = picked
                    }
                    fragment.binding.receivedAnotherLocationBtn.text =
                        fragment.getString(R.string.addNewAddress)
                    addressItems.distinct()
                    fragment.adapter.setItems(addressItems)
                    return
                }
                // With no items the empty state replaces the list and the button text becomes
                // editOrAddAddress.
                fragment.binding.receivedAnotherLocationBtn.text =
                    fragment.getString(R.string.editOrAddAddress)
                fragment.binding.addressAndPostalCodeRecyclerView.makeGone()
                fragment.binding.emptyState.makeVisible()
                return
            }
            6 -> {
                val cardNumber = value as String
                val tag6 = fragment.logTag
                // An empty card number leaves the field as it was; otherwise the text goes through
                // insertDashesEvery4 before display.
                if (cardNumber.length > 0) {
                    fragment.binding.cardNumberText.setText(cardNumber.insertDashesEvery4())
                    return
                }
                return
            }
            7 -> {
                val pair = value as Pair<String, String>
                val tag7 = fragment.logTag
                val first = pair.first
                val second = pair.second
                // first is loaded as an image URL and second set as the card name; each is applied
                // only when non-empty, independently of the other.
                if (first.length > 0) {
                    fragment.imageUtil.loadUrl(fragment.binding.cardImageView, first)
                }
                if (second.length > 0) {
                    fragment.binding.cardNameText.setText(second)
                    return
                }
                return
            }
            8 -> {
                val state4 = value as ResponseState<*>
                // Success launches ReissueRequestLambda in viewModelScope, so that work follows
                // the view model's lifetime rather than this collector's; loading is not cleared
                // in this branch.
                if (state4 is ResponseState.Success) {
                    val vm = fragment.viewModel
                    vm.viewModelScope.launch(vm.dispatchers.ioDispatchersWithSupervisorJob()) {
                        ReissueRequestLambda(vm)()
                    }
                    return
                } else if (state4 is ResponseState.Loading) {
                    // Loading sets the view model flag and the button spinner directly instead of
                    // relying on case 0 alone.
                    fragment.viewModel.setLoading(true)
                    fragment.binding.loadingSubmitButton.setLoading(true)
                    return
                } else if (state4 is ResponseState.Error) {
                    // Error clears both loading indicators before showing the exception message or
                    // the generic error string.
                    fragment.binding.loadingSubmitButton.setLoading(false)
                    fragment.viewModel.setLoading(false)
                    val errorMessage2 = state4.localException?.errorMessage
                        ?: fragment.getString(R.string.error)
                    fragment.showMessage(errorMessage2.toString())
                    return
                } else { return }
            }
            9 -> {
                val state5 = value as ResponseState<*>
                // On Success, a null payload clears both loading indicators exactly as an empty
                // status does.
                if (state5 is ResponseState.Success) {
                    val data = state5.data as StatusEntity?
                    if (data != null) {
                        val status = data.status
                        // The status check starts only when a non-empty status string came back;
                        // otherwise loading is cleared without starting it.
                        if (status != null && status.length > 0) {
                            val vm = fragment.viewModel
                            vm.viewModelScope.launch(vm.dispatchers.ioDispatchersWithSupervisorJob()) {
                                StatusCheckLambda(vm)()
                            }
                            return
                        }
                        fragment.binding.loadingSubmitButton.setLoading(false)
                        fragment.viewModel.setLoading(false)
                        return
                    }
                    fragment.binding.loadingSubmitButton.setLoading(false)
                    fragment.viewModel.setLoading(false)
                    return
                } else if (state5 is ResponseState.Loading) {
                    // Loading and Error mirror case 8: both indicators are set together, and Error
                    // also shows a message.
                    fragment.binding.loadingSubmitButton.setLoading(true)
                    fragment.viewModel.setLoading(true)
                    return
                } else if (state5 is ResponseState.Error) {
                    fragment.binding.loadingSubmitButton.setLoading(false)
                    fragment.viewModel.setLoading(false)
                    val errorMessage3 = state5.localException?.errorMessage
                        ?: fragment.getString(R.string.error)
                    fragment.showMessage(errorMessage3.toString())
                    return
                } else { return }
            }
            else -> {
                // Any index outside 0 to 9 must carry a ResponseState;
                // suspendCoroutineUninterceptedOrReturn suspends emit until the continuation is
                // resumed, or returns at once if the call yields a value directly.
                val state6 = value as ResponseState<*>
                // Runs the response handler through the fragment's lifecycle-bound helper
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    o0_2.o(fragment, ReissueResponseHandler(state6, fragment, null), continuation)
                }
                return
            }
        }
    }
}
