/*
 * Passes null and an empty string to the view model's textState through j.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.CardRefundStarter(fragment: CardRefundFragment) {
    fragment.viewModel.textState.j(null, "")
}
