/*
 * Turns values from the card-balance screen's flows into UI and view-model updates. Each
 * CardBalanceCollector serves one flow, chosen by the stage number fixed when it is built. emit
 * casts each value to the type that stage expects. Stages 2 and 8 pass ResponseState values to
 * handleState, which treats stage 2 as a card-list refresh and any other stage as the pay-button
 * flow. All work goes through the fragment's binding, its view model and the static helpers on
 * CardBalanceFragment, so the binding must be non-null while a collector runs, or the `!!`
 * accesses throw.
 */
package app.balance

import android.view.View
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setViewEnabled
import app.ui.callbacks.ButtonMode
import balance.CardBalanceArgs
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardBalanceEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import navigation.ServiceLocator
import privoto.ClickDispatcher

/**
 * The stage is fixed for the life of the instance, so a flow that needs different handling gets
 * its own collector with a different stage.
 */
class CardBalanceCollector(val fragment: CardBalanceFragment, val stage: Int) : FlowCollector<Any?> {

    /**
     * Only the stage decides the branch: stage 2 updates the card list and its loading frame, and
     * every other stage drives the pay button and the sync timer.
     */
    suspend fun handleState(state: ResponseState<*>) {
        val b = fragment
        when (stage) {
            2 -> {
                if (state is ResponseState.Success<*>) {
                    // On success the refresh time is stamped and the expired flag cleared. The
                    // error branch instead zeroes the time and sets the flag, so the two states
                    // never mix.
                    b.viewModel.lastRefreshTime = System.currentTimeMillis()
                    b.viewModel.isExpiredFlag = false
                    b.viewModel.isRefreshing.value = false
                    b.viewModel.cards.run {
                        // The list is cleared before refilling, so cards from an earlier fetch are
                        // not kept next to the new ones; the cast assumes the success data is a
                        // list of BankCardEntity.
                        clear()
                        addAll(state.data as ArrayList<BankCardEntity>)
                    }
                    // Called after the list is refilled and before the list is redrawn, so the
                    // redraw uses the synced selection.
                    b.viewModel.syncSelectedCardId()
                    CardBalanceFragment.updateCardList(b)
                    b.binding!!.frameLoading.root.makeGone()
                } else if (state is ResponseState.Loading) {
                    b.binding!!.frameLoading.root.makeVisible()
                    b.viewModel.isRefreshing.value = true
                } else if (state is ResponseState.Error<*>) {
                    b.viewModel.lastRefreshTime = 0
                    b.viewModel.isExpiredFlag = true
                    b.viewModel.isRefreshing.value = false
                    CardBalanceFragment.updateCardList(b)
                    // The list is redrawn first, and the loading frame stays up for another 100 ms
                    // before it is hidden.
                    delay(100)
                    b.binding!!.frameLoading.root.makeGone()
                }
            }
            else -> {
                if (state is ResponseState.Success<*>) {
                    // Success switches the pay button to timer style, sets isSyncing, and starts
                    // the timer one second later.
                    b.showMessageWithIcon(2131231160, b.getString(2132018435))
                    CardBalanceFragment.showLoading(b, false)
                    b.binding!!.payButton.setButtonStyle(ButtonMode.Timer)
                    b.viewModel.isSyncing = true
                    delay(1000)
                    b.startTimer()
                } else if (state is ResponseState.Loading) {
                    b.binding!!.payButton.setButtonStyle(ButtonMode.Loading)
                    b.viewModel.isSyncing = false
                } else if (state is ResponseState.Error<*>) {
                    b.binding!!.payButton.setButtonStyle(ButtonMode.Normal)
                    // The exception's own message is preferred, and the fixed string resource is
                    // the fallback when there is none.
                    b.showMessage(state.localException?.errorMessage ?: b.getString(2132017722))
                    b.viewModel.isSyncing = false
                }
            }
        }
    }

    /**
     * Each stage casts value to a fixed type (entity, dialog entity, ResponseState or Boolean), so
     * a flow wired to the wrong stage fails with a ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val b = fragment
        when (stage) {
            0 -> {
                // A null card means nothing is selected, which unlocks the fields instead of
                // filling them.
                val card = value as BankCardEntity?
                card.toString()
                if (card != null) {
                    card.toString()
                    // CVV2, expiry and dynamic password are cleared on every selection, so values
                    // typed for the previous card are not carried over.
                    b.binding!!.cvv2.textInput.setText("")
                    b.binding!!.expirationDateInputEdittext.setText("")
                    b.binding!!.dynamicPassword.textInput.setText("")
                    // Dashes are removed from the stored card number before it goes into the PAN
                    // field.
                    b.binding!!.pan.textInput.setText(card.cardNumber.replace("-", ""))
                    val expiredDate = card.expireDate
                    // Only a five-character value containing a slash is rebuilt from its first two
                    // and last two characters, for example "12/26" gives "12" + "/" + "26"; any
                    // other value is shown as stored.
                    if (expiredDate.isNotEmpty() && expiredDate.length == 5 && expiredDate.contains("/")) {
                        val validThru = expiredDate.take(2) + "/" + expiredDate.takeLast(2)
                        b.binding!!.expirationDateInputEdittext.setText(validThru)
                    } else {
                        b.binding!!.expirationDateInputEdittext.setText(expiredDate)
                    }
                    // The fragment's expirationDate is read back from the field, so it matches
                    // exactly what is displayed.
                    b.expirationDate = b.binding!!.expirationDateInputEdittext.text.toString()
                    // A card that comes from the list locks the PAN field; clearing the selection
                    // re-enables the expiry field and the PAN field.
                    b.binding!!.pan.inputLayout.setViewEnabled(false)
                } else {
                    b.binding!!.expirationDateInputEdittext.setViewEnabled(true)
                    b.binding!!.pan.inputLayout.setViewEnabled(true)
                }
            }
            1 -> {
                val data = value as InformationDialogEntity
                data.toString()

                b.binding!!.header.run {
                    // The header name always comes from the screen arguments; the dialog entity
                    // only controls the badge.
                    nameText.text = (b.args.value as CardBalanceArgs).title
                    val infoDescription = data.title
                    badgeImage.run {
                        // The double negation means the badge is hidden when the title is null or
                        // empty, and otherwise shown with an icon and a click handler that gets
                        // the dialog data.
                        if (!infoDescription.isNullOrEmpty().not()) {
                            visibility = View.INVISIBLE
                        } else {
                            visibility = View.VISIBLE
                            setImageDrawable(b.requireContext().getDrawable(2131231159))
                            setOnClickListener(ClickDispatcher(2, b, data))
                        }
                    }
                }
            }
            2 -> handleState(value as ResponseState<*>)
            3 -> {
                // Stage 3 maps the Boolean straight to the pay button: true shows Loading, false
                // shows Normal.
                val isLoading = value as Boolean
                b.logTag
                if (isLoading) b.binding!!.payButton.setButtonStyle(ButtonMode.Loading)
                else b.binding!!.payButton.setButtonStyle(ButtonMode.Normal)
            }
            4 -> {
                val isLoading = value as Boolean
                b.logTag
                b.binding!!.submitButton.setLoading(isLoading)
            }
            5 -> {
                (value as Boolean)
                b.logTag
                // Stages 5 and 6 ignore the Boolean's value; any emission starts submitCard or
                // requestBalance.
                CardBalanceFragment.submitCard(b)
            }
            6 -> {
                (value as Boolean)
                b.logTag
                CardBalanceFragment.requestBalance(b)
            }
            7 -> {
                val state = value as Boolean
                // Emissions are ignored unless the fragment is waiting for cards. A false value
                // hides the frame, redraws the list and clears the wait flag, so later values do
                // nothing until the flag is set again.
                if (b.isWaitingForCards) {
                    if (!state) {
                        b.binding!!.frameLoading.root.makeGone()
                        CardBalanceFragment.updateCardList(b)
                        b.isWaitingForCards = false
                    } else b.binding!!.frameLoading.root.makeVisible()
                }
            }
            8 -> {
                handleState(value as ResponseState<*>)
            }
            9 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success<*>) {
                    b.logTag
                    // Success only turns off the view model's loading; Loading and Error also show
                    // or hide the fragment's loading.
                    b.viewModel.setLoading(false)
                } else if (state is ResponseState.Loading) {
                    b.logTag
                    b.viewModel.setLoading(true)
                    CardBalanceFragment.showLoading(b, true)
                } else if (state is ResponseState.Error<*>) {
                    b.logTag
                    b.viewModel.setLoading(false)
                    CardBalanceFragment.showLoading(b, false)
                    b.showMessage(state.localException?.errorMessage ?: b.getString(2132017722))
                }
            }
            10 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success<*>) {
                    // A successful save copies the returned id into the selected card, if there is
                    // one, marks it as no longer new and then requests the balance, so one flow
                    // leads into the next.
                    b.viewModel.selectedCard.value
                        ?.run {
                            id = (state.data!! as BankCardEntity).id
                        }
                    b.viewModel.isNewCard = false
                    CardBalanceFragment.requestBalance(b)
                } else if (state is ResponseState.Loading) {
                    b.viewModel.setLoading(true)
                    CardBalanceFragment.showLoading(b, true)
                } else if (state is ResponseState.Error<*>) {
                    b.viewModel.setLoading(false)
                    CardBalanceFragment.showLoading(b, false)
                    b.showMessage(state.localException?.errorMessage ?: b.getString(2132017722))
                }
            }
            11 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success<*>) {
                    b.logTag
                } else if (state is ResponseState.Error<*>) {
                    b.logTag
                    b.showMessage(state.localException?.errorMessage ?: b.getString(2132017722))
                    b.viewModel.setLoading(false)
                    CardBalanceFragment.showLoading(b, false)
                } else if (state is ResponseState.Loading) {
                    b.logTag
                    b.viewModel.setLoading(true)
                    CardBalanceFragment.showLoading(b, true)
                }
            }
            12 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success<*>) {
                    CardBalanceFragment.showLoading(b, false)
                    b.viewModel.setLoading(false)
                    // On success the balance entity's id is passed as the single invoice id, with
                    // payment and card-balance as the transaction and name types.
                    b.navigateTo(
                        ServiceLocator.toInvoice(
                            arrayOf((state.data as BankCardBalanceEntity?)?.id ?: ""), InvoiceTransactionType.PAYMENT.toString(),
                            InvoiceNameType.CARD_BALANCE.toString()
                        )
                    )
                } else if (state is ResponseState.Loading) {
                    CardBalanceFragment.showLoading(b, true)
                    b.viewModel.setLoading(true)
                } else if (state is ResponseState.Error<*>) {
                    var apm = false
                    // error codes that are shown through the local exception handler
                    val localCodes = intArrayOf(4211, 4252, 4281, 4250, 4243, 4242, 4246, 4249, 4245, 4244, 4251)
                    // The loop stops at the first code that matches the exception's localCode. For
                    // example, 4242 matches and shows the local exception handler instead of the
                    // generic message. With no exception, apm stays false.
                    for (strs in localCodes) {
                        apm = state.localException?.localCode == strs
                        if (apm) {
                            b.showLocalException(state.localException)
                            break
                        }
                    }

                    if (!apm) {
                        // An error that still carries a card-balance id with content goes to the
                        // invoice like a success; otherwise the error message is shown.
                        val cardBalanceId = (state.data as BankCardBalanceEntity?)?.id
                        if (cardBalanceId.isNullOrEmpty())
                            b.showMessage(state.localException?.errorMessage ?: b.getString(2132017722))
                        else b.navigateTo(
                            ServiceLocator.toInvoice(
                                arrayOf((state.data as BankCardBalanceEntity?)?.id ?: ""),
                                InvoiceTransactionType.PAYMENT.toString(),
                                InvoiceNameType.CARD_BALANCE.toString()
                            )
                        )
                    }
                    // Loading is turned off after every error, whichever path above was taken.
                    CardBalanceFragment.showLoading(b, false)
                    b.viewModel.setLoading(false)
                }
            }
            else -> {
                // Any stage above 12, or any other stage not listed, treats the value as the
                // submit button's enabled state.
                val isEnabled = value as Boolean
                b.logTag
                b.binding!!.submitButton.setLbIsEnable(isEnabled)
            }
        }
    }
}
