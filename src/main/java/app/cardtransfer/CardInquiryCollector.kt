/*
 * Reacts to each card-inquiry response state by driving the transfer screen's loader, messages and
 * source-card section. On success it decrypts the returned card number and expiry with the shared
 * secret key, shows the number and bank icon, and stores the expiry on the view model. It then
 * queues and adds a card entity built from the response and moves on unless an OTP was requested.
 * The decrypted number is written into the reference the caller passed in and is also kept as the
 * view model's bank title.
 */
package app.cardtransfer

import crypto.NavControllerHelper
import app.helpers.insertDashesEvery4
import app.helpers.makeVisible
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.hub.HubCardInquiryEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import calendar.ShowInfoAction

class CardInquiryCollector(
    private val fragment: CardTransferFragment,
    private val cardNumberRef: Ref.ObjectRef<String>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any emitted value that is not a ResponseState fails this cast with a ClassCastException,
        // so the collected flow must emit only response states.
        val state = value as ResponseState<*>

        when (state) {
            is ResponseState.Success -> {

                fragment.setLoading(false)

                // ----------------- CARD DETAILS -----------------
                (state.data as? HubCardInquiryEntity)?.let { cardDetails ->

                    val sharedSecretKey = fragment.viewModel.generalUseCase.getSharedSecretKey()
                    // Overwrites the holder shared with the creating job, so the icon lookup, the
                    // card text and the bank title below all use the decrypted number.
                    cardNumberRef.element = NavControllerHelper.decrypt(
                        cardDetails.pan,
                        sharedSecretKey
                    )

                    // bank icon & card UI
                    val bankIcon =
                        fragment.viewModel.configBanksUseCase.getBankIcon(
                            cardNumberRef.element.toString()
                        ).ifEmpty { R.drawable.telnorio_logo_icon_mini }

                    fragment.binding.sourceCardNumberTv.text =
                        cardNumberRef.element?.insertDashesEvery4() ?: ""
                    fragment.binding.sourceCardBankIvContainer.makeVisible()
                    // Loads the looked-up bank icon into the container made visible just above, or
                    // the built-in fallback drawable when the lookup came back empty.
                    fragment.imageUtil.loadImage(fragment.binding.sourceCardBankIv, bankIcon)

                    // expiry parsing; a two-digit year gets the century of the current date
                    val expirationDate = NavControllerHelper.decrypt(cardDetails.expiry, sharedSecretKey)
                    // Longer inputs are split into a year (all but the last two characters) and
                    // the last two characters as month. For a
                    // four-character expiry, the first two characters of the current date's first
                    // "/" part are put in front as a century. For example, current date
                    // "1403/05/01" and expiry "0312" give ("1403", "12").
                    fragment.viewModel.expiryPair = if (expirationDate.length > 4) {
                        expirationDate.dropLast(2) to
                                expirationDate.takeLast(2)
                    } else {
                        "${ShowInfoAction.currentDate().split("/")[0].substring(0, 2)}${
                            expirationDate.take(2)
                        }" to
                                expirationDate.takeLast(2)
                    }
                }

                // ----------------- BUILD ENTITY + REQUEST -----------------
                val request = BankCardEntity(
                    fragment.viewModel.lastValue,
                    false,
                    (state.data as? HubCardInquiryEntity)?.pan ?: "",
                    (state.data as? HubCardInquiryEntity)?.expiry ?: "",
                    (state.data as? HubCardInquiryEntity)?.alias ?: ""
                )

                // The entity carries the pan, expiry and alias as received, not the decrypted
                // values. When the data is not a card inquiry entity it falls back to empty
                // strings, so an entity is still queued.
                fragment.viewModel.pendingRequests.add(request)
                // The bank title becomes the decrypted card number; the continue action later
                // resolves the source bank name from it.
                fragment.viewModel.bankTitle = cardNumberRef.element
                fragment.addCardEntity(request)

                // ----------------- FINAL ACTION -----------------
                fragment.showMessageWithIcon(
                    R.drawable.tick_seen,
                    fragment.getString(R.string.success_toast)
                )

                // When an OTP has been requested, the screen stays put after the success message
                // instead of advancing.
                if (fragment.viewModel.isOtpRequested.not()) {
                    fragment.navigateNext()
                }
            }

            is ResponseState.Loading -> {
                fragment.setLoading(true)
            }

            is ResponseState.Error -> {
                fragment.setLoading(false)
                // Uses the error's own message when present, otherwise the generic server error
                // string.
                fragment.showMessage(
                    state.localException?.errorMessage
                        ?: fragment.getString(R.string.server_error)
                )
            }
        }
    }
}
