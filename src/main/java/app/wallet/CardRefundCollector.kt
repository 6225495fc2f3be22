/*
 * Turns values from the card refund screen's flows into view updates, using one collector instance
 * per flow. The dispatch code decides how each value is cast and shown. Codes 0, 2, 7 and the
 * default branch take Booleans, codes 1, 4 and 5 take ResponseState values, code 3 takes an
 * information dialog entity and code 6 takes a card list. The card-list state path writes
 * bankCards, cardsLoading and cardsLoadFailed back into the view model before it redraws the card
 * selection.
 */
package app.wallet

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.cash_out.RefundAmountEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import app.helpers.formatPersianNumber
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import privoto.ClickDispatcher
import wallet.CardRefundFragmentArgs

/**
 * Collector for the card refund screen's flows; [dispatch] selects which flow this instance handles.
 */
internal class CardRefundCollector(
    private val fragment: CardRefundFragment,
    private val dispatch: Int
) : FlowCollector<Any?> {

    /**
     * Each cast assumes the flow's values match the dispatch code; a value of another type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (dispatch) {
            0 -> {
                val isSuccess = value as Boolean
                // This acts only while a cash-out is pending. A false value hides the loader,
                // shows card selection again and clears the flag, so later values are ignored. A
                // true value keeps the loader showing.
                if (fragment.hasPendingCashOut) {
                    if (!isSuccess) {
                        fragment.binding.loadingView.root.makeGone()
                        fragment.showGeneralCardSelection()
                        fragment.hasPendingCashOut = false
                    } else {
                        fragment.binding.loadingView.root.makeVisible()
                    }
                }
            }
            1 -> {
                val state = value as ResponseState<*>
                // Loading shows the overlay, while Success and Error both hide it, so the overlay
                // does not stay up after either of those states.
                if (state is ResponseState.Loading) {
                    fragment.binding.loadingView.root.makeVisible()
                } else if (state is ResponseState.Success) {
                    val refundAmount = state.data as RefundAmountEntity?
                    refundAmount?.commission
                    fragment.binding.loadingView.root.makeGone()
                } else if (state is ResponseState.Error) {
                    state.localException
                    fragment.binding.loadingView.root.makeGone()
                }
            }
            2 -> {
                val isEnable = value as Boolean
                fragment.logTag
                fragment.binding.confirmButton.setLbIsEnable(isEnable)
            }
            3 -> {
                val info = value as InformationDialogEntity
                info.toString()
                val toolbar = fragment.binding.toolbar
                (toolbar.titleView as TextView).text = (fragment.sharedViewModel.value as CardRefundFragmentArgs).text
                val infoView = toolbar.infoView as ImageView
                // A null or empty title hides the info icon with INVISIBLE, so it keeps its
                // toolbar space. Otherwise the icon is shown, and a tap goes to ClickDispatcher
                // with code 4 and this entity.
                if (info.title.isNullOrEmpty()) {
                    infoView.visibility = View.INVISIBLE
                } else {
                    infoView.visibility = View.VISIBLE
                    infoView.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_info))
                    infoView.setOnClickListener(
                        ClickDispatcher(4, fragment, info)
                    )
                }
                (toolbar.backView as ImageView).setDebouncedClickListener(CardRefundFragmentLambda(fragment, 0))
            }
            4 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success) {
                    fragment.logTag
                    state.data.toString()
                    // The data is turned into text with toString before formatPersianNumber, so
                    // any data type is shown through its string form.
                    fragment.binding.refundAmountText.text = state.data.toString().formatPersianNumber()
                } else if (state is ResponseState.Loading) {
                    fragment.logTag
                    // Loading and Error replace the amount with fixed string resources instead of
                    // a number.
                    fragment.binding.refundAmountText.text = fragment.getString(R.string.calculating)
                } else if (state is ResponseState.Error) {
                    fragment.logTag
                    state.localException?.errorMessage
                    fragment.binding.refundAmountText.text = fragment.getString(R.string.refund_error_calculating)
                }
            }
            5 -> {
                handleRefundState(value as ResponseState<*>)
            }
            6 -> {
                val cards = value as ArrayList<BankCardEntity>
                fragment.logTag
                cards.size
                // find takes the first card marked default; if there is none, or the list is
                // empty, nothing is selected.
                val defaultCard = cards.find { it.isDefault }
                defaultCard?.let { fragment.selectCard(it) }
            }
            7 -> {
                val isLoading = value as Boolean
                fragment.logTag
                // Only true opens the confirmation; false values do nothing here.
                if (isLoading) {
                    fragment.showRefundConfirmation()
                }
            }
            else -> {
                // Any dispatch value other than 0 to 7 lands here and drives the confirm button's
                // loading indicator.
                val isLoading = value as Boolean
                fragment.logTag
                fragment.binding.confirmButton.setLoading(isLoading)
            }
        }
    }

    /**
     * Applies the card-list request state to the view model and the screen; it suspends because
     * the error path waits.
     */
    suspend fun handleRefundState(state: ResponseState<*>) {
        if (state is ResponseState.Success) {
            fragment.viewModel.cardsLoadFailed = false
            fragment.viewModel.cardsLoading.value = false
            // Clearing before adding leaves bankCards holding exactly the latest result, with
            // nothing left from earlier loads. The data must be an ArrayList of BankCardEntity.
            fragment.viewModel.bankCards.clear()
            fragment.viewModel.bankCards.addAll(state.data as ArrayList<BankCardEntity>)
            // The selection is redrawn after the view model fields are updated, so it reads the
            // new list and flags.
            fragment.showGeneralCardSelection()
            fragment.binding.loadingView.root.makeGone()
        } else if (state is ResponseState.Loading) {
            fragment.viewModel.cardsLoading.value = true
            fragment.binding.loadingView.root.makeVisible()
        } else if (state is ResponseState.Error) {
            // The failure flag is set before the redraw, and the loader is hidden only after a 100
            // ms pause.
            fragment.viewModel.cardsLoadFailed = true
            fragment.viewModel.cardsLoading.value = false
            fragment.showGeneralCardSelection()
            delay(100L)
            fragment.binding.loadingView.root.makeGone()
        }
    }
}
