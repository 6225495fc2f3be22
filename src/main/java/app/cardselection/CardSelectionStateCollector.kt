/*
 * Updates the card selection sheet's views from flow values. Kind 0, which
 * CardSelectionLifecycleLaunch collects from cardsEvent, takes each value as a card list. Any
 * other kind takes a ResponseState of the card request and toggles the loading, list and error
 * views. Each branch dereferences binding with !!, so emits must come while the sheet's view
 * exists.
 */
package app.cardselection

import android.view.View
import app.helpers.makeGone
import app.helpers.makeVisible
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity as UiCard
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import kotlinx.coroutines.flow.FlowCollector

// kind 0 shows the card list or the empty state; any other kind follows the response state of the card request.
internal class CardSelectionStateCollector(private val sheet: GeneralCardSelectionBSH, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> {
            val r = value as List<UiCard>
            r.size
            // An empty list shows the status container with the status animation and the no-card
            // message, and leaves the recycler's visibility unchanged.
            if (r.isEmpty()) {
                sheet.binding!!.statusContainer.makeVisible(); sheet.binding!!.statusAnimation.setAnimation(R.raw.ic_card_refound_status); sheet.binding!!.statusText.text = sheet.getString(R.string.no_card_selection_message)
            } else {
                sheet.binding!!.statusContainer.makeGone()
                sheet.showCards(r)
            }
            Unit
        }
        else -> {
            val r = value as ResponseState<ArrayList<UiCard>>
            when (r) {
                is ResponseState.Success<ArrayList<UiCard>> -> {
                    sheet.binding!!.recycler.makeVisible(); sheet.binding!!.statusContainer.makeGone(); sheet.binding!!.tryAgainBtn.makeGone(); sheet.binding!!.loadingView.visibility = View.GONE
                    // Null data is shown as an empty list.
                    sheet.showCards(r.data ?: arrayListOf())
                }
                is ResponseState.Loading -> sheet.binding!!.loadingView.visibility = View.VISIBLE
                is ResponseState.Error -> {
                    sheet.binding!!.recycler.makeGone(); sheet.binding!!.statusContainer.makeVisible(); sheet.binding!!.tryAgainBtn.makeVisible(); sheet.binding!!.loadingView.visibility = View.GONE
                    // Try again runs CardSelectionLambda kind 1, which dismisses the sheet and
                    // then passes hasCards to onTrayAgain.
                    sheet.binding!!.tryAgainBtn.setClickListener(CardSelectionLambda(sheet, 1))
                }
                else -> Unit
            }
            Unit
        }
    }
}
