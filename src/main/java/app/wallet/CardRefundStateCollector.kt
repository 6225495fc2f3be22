/*
 * Collects the view model's refundState into a CardRefundCollector built with case 2, suspending
 * while that collection lasts.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import kotlinx.coroutines.CoroutineScope

/**
 * اشتراک در State صفحه‌ی بازگشت وجه
 */
class CardRefundStateCollector(private val fragment: CardRefundFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.refundState.collect(CardRefundCollector(fragment, 2))
    }
}
