/*
 * Handles untyped events for the card transfer fragment as a single (Any) -> Unit, where f, chosen
 * at construction, decides how each event is cast and applied. For f of 0 the event is a String
 * value, for 1 an error and bank name pair, for 2 and 3 a Boolean, for 4 a BankCardEntity, and for
 * any other f a Boolean trigger. An event of the wrong type for f fails at its cast.
 */
package app.cardtransfer

import android.view.View
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

class CardTransferCallback(private val e: CardTransferFragment, private val f: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (f) {
            0 -> {
                val di = event as String
                e.viewModel.setValue(di)
            }

            1 -> {
                event as Pair<*, *>
                val first = event.first as String
                e.viewModel.setError(event.first as String)
                // An empty bank name such as "" hides the view, and the text is set in both cases.
                e.binding.bankNameView.visibility =
                    if ((event.second as CharSequence).length == 0) View.GONE else View.VISIBLE
                e.binding.bankNameView.text = event.second as CharSequence
                e.viewModel.inputState().refresh()
            }

            2 -> {
                event as Boolean
                val sat = e.logTag
            }

            3 -> {
                val si = event as Boolean
                val sat = e.logTag
                // The flag is inverted, so true passes false as the first state.
                e.binding.otpInput.setState(!si, true, true)
            }

            4 -> {
                val s4 = event as BankCardEntity
                e.viewModel.setValue(s4.cardNumber)
                e.binding.cardNumberInput.textInput.setText(s4.cardNumber)
            }

            else -> {
                if (event as Boolean) {
                    e.viewModel.addToTransferCardFromHub()
                }
            }
        }
    }
}
