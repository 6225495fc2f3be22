/*
 * Checks and forwards text from one of three inputs on the card transfer PDP screen, with the
 * branch fixed by f when the watcher is built: 0 for the source card id, 1 for the expiry, and any
 * other value for the third input. Only afterTextChanged does any work. Each branch sanitizes the
 * text and stores it in the fragment's view model, and branch 0 and the default branch also set or
 * clear a field error according to the text's length.
 */
package app.cardtransfer

import android.text.Editable
import android.text.TextWatcher
import app.ui.callbacks.ButtonMode
import app.util.sanitize
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

class CardTextWatcher(private val e: CardTransferPDPFragment, private val f: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (f) {
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (f) {
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (f) {
            0 -> {
                logger(s)

                // The check uses the raw text before sanitize, so "12" shows the error and "123"
                // clears it.
                if (s.toString().length < 3) {
                    // error text for an input shorter than 3 digits
                    e.binding.sourceCardIdInput.setError(e.getString(2132018040))
                    // Only this branch writes inputError, and it only ever writes true.
                    e.viewModel.inputError.value = true
                } else {
                    e.binding.sourceCardIdInput.setError("")

                }
                e.viewModel.setSourceCardId(sanitize(s?.toString() ?: ""))

                // While the timer is enabled, every edit puts the confirm button in timer mode and
                // disables it.
                if (e.viewModel.isTimerEnabled) {
                    e.binding.confirmButton.setMode(ButtonMode.Timer)
                    e.binding.confirmButton.setLbIsEnable(false)
                }
            }

            1 -> {
                e.viewModel.setSourceCardExpire(sanitize(s?.toString() ?: ""))
            }

            else -> {
                logger(s)

                // This uses a threshold of 5 and never sets inputError, so "1234" shows the error
                // and "12345" clears it.
                if (s.toString().length < 5) {
                    // error text for an input shorter than 5 digits
                    e.binding.thirdInput.setError(e.getString(2132018041))
                } else {
                    e.binding.thirdInput.setError("")
                }

                val safe = sanitize(s?.toString() ?: "")
                e.viewModel.updateThirdValue(safe)
            }
        }
    }

    private fun logger(s: Editable?) {
        s.toString()
    }

    private fun onTextCleared(start: Int, before: Int, count: Int, s: CharSequence?) {}

    private fun onTextDeleted(start: Int, before: Int, count: Int, s: CharSequence?) {}

    private fun onTextEdited(start: Int, before: Int, count: Int, s: CharSequence?) {}

    private fun onTextPasted(start: Int, before: Int, count: Int, s: CharSequence?) {}

    private fun onTextReplaced(start: Int, before: Int, count: Int, s: CharSequence?) {}

    private fun onTextSelected(start: Int, before: Int, count: Int, s: CharSequence?) {}
}
