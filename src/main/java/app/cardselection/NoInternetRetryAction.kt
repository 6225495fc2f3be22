package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.NoInternetBsh
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0 retries on the main thread: shows the button's loading state, runs the retry callback
// and dismisses the sheet; any other kind returns the sheet itself.
internal class NoInternetRetryAction(private val sheet: NoInternetBsh, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // The scope is not tied to the sheet, so the block still runs if the sheet is
            // dismissed meanwhile.
            CoroutineScope(Dispatchers.Main).launch {
                sheet.binding!!.retryButton.setLoading(true)
                // A null onRetry still shows loading and dismisses, with no retry.
                sheet.onRetry?.invoke()
                sheet.dismiss()
            }
            Unit
        }
        else -> sheet
    }
}
