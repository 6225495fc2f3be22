/*
 * Clickable span for links in the result screen's text. Kind 0 loads the terms, and any other kind
 * loads the contract through ResultContractLoader. Both launch in viewModelScope on the view
 * model's IO dispatcher.
 */
package app.prilera.activation

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment
import kotlinx.coroutines.launch

class ResultLinkSpan(private val fragment: ResultFragment, private val kind: Int) :
    ClickableSpan() {
    /**
     * onClick returns at once. The loading runs in a coroutine tied to the view model, not to the
     * view.
     */
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                    viewModel.loadPrileRaTerms()
                }
            }

            else -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                    ResultContractLoader(viewModel)()
                }
            }
        }
    }

    /**
     * Both kinds are drawn the same way: the default link style first, then a forced underline and
     * the blue_no_bfd color.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                // requireContext throws when the fragment is not attached, so this span must only
                // be drawn while the fragment is attached.
                ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.blue_no_bfd)
            }

            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.blue_no_bfd)
            }
        }
    }
}
