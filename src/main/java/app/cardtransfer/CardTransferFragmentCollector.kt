/*
 * Turns values from the card transfer screen's flows into UI updates, with one collector instance
 * per flow chosen by kind. emit casts each value to the type its kind expects, then updates views
 * through fragment.binding or calls fragment methods. Kinds 4 and 8 both pass ResponseState values
 * to onResponseState, which splits on kind again. The view model is shared state: the OTP branch
 * writes lastOtpTime, and the kind 4 branch later copies it into the CardTransferModel it
 * navigates with.
 */
package app.cardtransfer

import app.dispatch.ActionClickListener
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.DestinationBanCardFullNameEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.hub.HubAddCardEntity
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.o
import android.view.View

class CardTransferFragmentCollector(fragment: CardTransferFragment, kind: Int) : FlowCollector<Any?> {
    private val fragment: CardTransferFragment
    // Selects which flow of the card transfer screen this collector handles
    private val kind: Int

    init {
        this.fragment = fragment
        this.kind = kind
    }

    /**
     * Each value is cast without a check, so a value of a type other than the one its kind expects
     * throws ClassCastException. Every binding access uses !!, so values must arrive while the
     * fragment's view exists.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val x = value as InformationDialogEntity
                val binding = fragment.binding!!
                val header = binding.header
                // The name text comes from creditInfoCollector's current value and is set on every
                // emission, whether or not the entity has a title.
                header.nameText.setText(fragment.creditInfoCollector.value.title)
                val title = x.title
                val badgeImage = header.badgeImage
                // INVISIBLE keeps the badge's space in the header when there is no title to
                // show.
                if (title == null || title.length == 0) {
                    badgeImage.setVisibility(View.INVISIBLE)
                } else {
                    badgeImage.setVisibility(View.VISIBLE)
                    badgeImage.setImageDrawable(
                        fragment.requireContext().getDrawable(R.drawable.ic_info_new)
                    )
                    badgeImage.setOnClickListener(
                        ActionClickListener(
                            26,
                            fragment,
                            x
                        )
                    )
                }
            }

            1 -> {
                // Only true resets the form; false is ignored.
                if (value as Boolean) {
                    fragment.resetForm()
                }
            }

            2 -> {
                val entity2 = value as BankCardEntity?
                if (entity2 != null) {
                    fragment.showBankCard(entity2)
                }
            }

            3 -> {
                val isLoading = value as Boolean
                o(fragment) {
                    // Acts only while pendingLoading is set. A false value hides loading,
                    // refreshes and clears the flag, so with the flag set the sequence true,
                    // false, true shows loading, hides it, then ignores the last value.
                    if (fragment.pendingLoading) {
                        if (isLoading) {
                            fragment.showLoading(true)
                        } else {
                            fragment.showLoading(false)
                            fragment.refreshState()
                            fragment.pendingLoading = false
                        }
                    }
                    Unit
                }
            }

            4 -> {
                onResponseState(value as ResponseState<*>)
            }

            5 -> {
                val showLoading = value as Boolean
                val overlay = fragment.binding!!.loadingOverlay.root
                if (showLoading) {
                    overlay.setVisibility(View.VISIBLE)
                } else {
                    // GONE takes the overlay out of the layout while hidden.
                    overlay.setVisibility(View.GONE)
                }
            }

            6 -> {
                fragment.binding!!.submitButton.setLbIsEnable(value as Boolean)
            }

            7 -> {
                val resp = value as ResponseState<*>
                // Success hides loading before it shows the hub card, and a null payload shows no
                // card. Error reports the exception before it hides loading.
                if (resp is ResponseState.Success<*>) {
                    fragment.showLoading(false)
                    val data = resp.data as HubAddCardEntity?
                    if (data != null) {
                        fragment.showHubCard(data, false)
                    }
                } else if (resp is ResponseState.Loading) {
                    fragment.showLoading(true)
                } else if (resp is ResponseState.Error<*>) {
                    fragment.showLocalException(resp.localException)
                    fragment.showLoading(false)
                }
            }

            8 -> {
                // Kind 8 shares onResponseState with kind 4 but takes its else branch, the OTP
                // path.
                onResponseState(value as ResponseState<*>)
            }

            else -> {
                // Reached for any kind outside 0 to 8; the Boolean sets the submit button's
                // loading state.
                if (value as Boolean) {
                    fragment.binding!!.submitButton.setLoading(true)
                } else {
                    fragment.binding!!.submitButton.setLoading(false)
                }
            }
        }
    }

    /**
     * Called from emit for kinds 4 and 8. Kind 4 resolves the destination card's full name and
     * navigates; any other kind updates the OTP request state.
     */
    suspend fun onResponseState(responseState: ResponseState<*>) {
        when (kind) {
            4 -> {
                val r = responseState
                if (r is ResponseState.Success<*>) {
                    // A Success with null data or a null fullName stores an empty bankCode, and
                    // that empty value is still copied into the model below.
                    fragment.viewModel.bankCode =
                        (r.data as DestinationBanCardFullNameEntity?)?.fullName ?: ""
                    fragment.setSubmitLoading(false)
                    val vm = fragment.viewModel
                    // Built from the view model's current fields, including lastOtpTime from the
                    // OTP branch; the null and false slots are fixed.
                    val card = CardTransferModel(
                        vm.lastValue,
                        vm.bankTitle,
                        vm.bankCode,
                        vm.cardNumberInput,
                        vm.accountNumber,
                        vm.description,
                        vm.shebaNumber,
                        vm.isFirstLoad,
                        null,
                        false,
                        null,
                        null,
                        vm.lastOtpTime
                    )
                    fragment.navigateTo(ToCardTransferPDPAction(card))
                    // The submit button keeps its spinner for one second after navigation. emit
                    // does not return during that time, so the next value from this flow waits.
                    delay(1000L)
                    fragment.binding!!.submitButton.setLoading(false)
                } else if (r is ResponseState.Loading) {
                    // Loading turns on both the button's spinner and the fragment's submit loading
                    // state. Error below turns both off and also clears bankCode.
                    fragment.binding!!.submitButton.setLoading(true)
                    fragment.setSubmitLoading(true)
                } else if (r is ResponseState.Error<*>) {
                    fragment.viewModel.bankCode = ""
                    fragment.binding!!.submitButton.setLoading(false)
                    fragment.setSubmitLoading(false)
                    val localException = r.localException
                    fragment.showMessage(
                        localException?.errorMessage ?: ""
                    )
                }
            }

            else -> {
                val otpRs = responseState
                if (otpRs is ResponseState.Success<*>) {
                    otpRs.data.toString()
                    // The time is stored so that the kind 4 branch can pass it on in
                    // CardTransferModel.
                    fragment.viewModel.lastOtpTime = System.currentTimeMillis()
                    fragment.viewModel.passwordVisible = false
                    fragment.binding!!.bankPicker.setClickable(true)
                    fragment.binding!!.cardPicker.setClickable(true)
                    // isOtpEnabled is true only while a request is loading. Success and Error both
                    // reset it and make the bank and card pickers clickable again, but only Error
                    // leaves passwordVisible true.
                    fragment.viewModel.isOtpEnabled.value = false
                    // A null list leaves pendingRequests unchanged. Otherwise its contents are
                    // replaced, so [7, 9] arriving over [1] gives [7, 9].
                    val ids = otpRs.data as List<Long>?
                    if (ids != null) {
                        fragment.viewModel.pendingRequests.clear()
                        fragment.viewModel.pendingRequests.addAll(ids)
                    }
                    fragment.showLoading(false)
                    fragment.refreshState()
                } else if (otpRs is ResponseState.Loading) {
                    fragment.viewModel.isOtpEnabled.value = true
                    fragment.binding!!.bankPicker.setClickable(false)
                    fragment.binding!!.cardPicker.setClickable(false)
                    fragment.showLoading(true)
                } else if (otpRs is ResponseState.Error<*>) {
                    fragment.viewModel.passwordVisible = true
                    fragment.viewModel.isOtpEnabled.value = false
                    fragment.binding!!.bankPicker.setClickable(true)
                    fragment.binding!!.cardPicker.setClickable(true)
                    fragment.showLoading(false)
                    fragment.refreshState()
                }
            }
        }
    }
}
